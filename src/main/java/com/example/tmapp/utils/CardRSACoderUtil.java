/*
 * Decrypts Base64 RSA ciphertext with a private key held as Base64 PKCS#8 text, through
 * decryptByPrivate, which returns UTF-8 text or null on any failure. decryptByPrivate builds the
 * PrivateKey with getPrivateKeyFromX509, then decrypts the decoded bytes in 128-byte blocks and
 * joins the results. The private encrypt and decrypt helpers each rebuild a key from raw X.509 or
 * PKCS#8 bytes and run one Cipher pass. The two string accessors return the key constants
 * unchanged.
 */
package com.example.tmapp.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

import javax.crypto.Cipher;

/***
 * RSA加密
 * */
public class CardRSACoderUtil
{
    /**
     * 加密算法类型
     * */
    public static final String KEY_ALGORITHM = "RSA";

    /**
     * Base64 text of an X.509 public key; getPublicKey() returns it, and getPublicKey(Map) uses it
     * as a map key.
     */
    private static final String PUBLIC_KEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAOfqRdYT5eiisRwZwTjz28olPai7Htg7efY4aQioPCx6Bwy1RTo41a1j4+W0QRDqlWsdW6jhSxcDtWnPbJUJKWECAwEAAQ==";
    private static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    /**
     * RSA密钥长度
     * */
    private static final int KEY_SIZE = 512;

    /**
     * 使用私钥加密
     * */
    private static byte[] encryptByPrivateKey(byte[] data, byte[] key) throws Exception
    {
        //返回转换指定算法的私钥的KeyFactory对象
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(key);
        // KEY_ALGORITHM drives both the factory and, through getAlgorithm(), the Cipher, so the
        // transformation is the bare "RSA" and mode and padding are the provider defaults.
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        Key privateKey = keyFactory.generatePrivate(spec);

        //数据加密的Cipher加密类
        Cipher ci2 = Cipher.getInstance(keyFactory.getAlgorithm());

        ci2.init(Cipher.ENCRYPT_MODE, privateKey);

        // doFinal handles the data in a single pass, so input longer than one RSA block for this
        // key makes it throw instead of being split.
        return ci2.doFinal(data);
    }

    /**
     * 使用公钥加密
     * */
    private static byte[] encryptByPublicKey(byte[] data,byte[] key)throws Exception
    {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        Key publicKey = keyFactory.generatePublic(spec);

        Cipher ci2 = Cipher.getInstance(keyFactory.getAlgorithm());

        ci2.init(Cipher.ENCRYPT_MODE, publicKey);

        return ci2.doFinal(data);

    }

    /**
     * 使用私钥解密
     * */
    private static byte[] decryptByPrivateKey(byte[] data,byte[] key)throws Exception
    {
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        Key privateKey = keyFactory.generatePrivate(spec);

        Cipher ci2 = Cipher.getInstance(keyFactory.getAlgorithm());
        ci2.init(Cipher.DECRYPT_MODE, privateKey);

        return ci2.doFinal(data);
    }

    /**
     * 用公钥解密
     * */
    private static byte[] decryptByPublicKey(byte[] data,byte[] key)throws Exception
    {
        //返回转换指定算法的公钥的KeyFactory对象
        X509EncodedKeySpec spec = new X509EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        Key publicKey = keyFactory.generatePublic(spec);

        Cipher ci2 = Cipher.getInstance(keyFactory.getAlgorithm());
        ci2.init(Cipher.DECRYPT_MODE, publicKey);

        return ci2.doFinal(data);
    }

    private static byte[] getPrivateKey(Map<String,Object>keys)
    {
        Key key = (Key) keys.get(PRIVATE_KEY);
        byte[] pr = key.getEncoded();
        return pr;
    }

    private static byte[] getPublicKey(Map<String,Object>keys)throws Exception
    {
        Key key = (Key) keys.get(PUBLIC_KEY);
        byte[] pu = key.getEncoded();
        return pu;
    }

    /**
     * 由Base64编码的PKCS8私钥生成PrivateKey
     */
    private static PrivateKey getPrivateKeyFromX509(String algorithm, String PRIVATE_KEY) throws NoSuchAlgorithmException, Exception {
        // The parameter shadows the PRIVATE_KEY field, so the key decoded here is whatever text
        // the caller passes in.
        byte[] pribyte = Base64.decode(PRIVATE_KEY, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(pribyte);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        PrivateKey pk = keyFactory.generatePrivate(keySpec);

        return pk;
    }

    /**
     * decryptByPrivate(密文)
     * 使用私钥分段解密Base64密文，失败时返回null
     */
    public static String decryptByPrivate(String text) {
        byte[] bt2 = null;
        try {
            // Any failure, such as key text that is not valid Base64 PKCS#8, falls into the catch
            // and makes the method return null.
            PrivateKey privateKey = getPrivateKeyFromX509(KEY_ALGORITHM, PRIVATE_KEY);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            InputStream is = new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT));
            ByteArrayOutputStream writer = new ByteArrayOutputStream();

            // Each 128-byte chunk is decrypted as one ciphertext block, so the input must be a run
            // of such blocks; for example, 256 decoded bytes give two doFinal calls whose
            // plaintexts are appended in order.
            byte[] buf = new byte[128];
            int bufl;
            byte[] bs1;
            while ((bufl = is.read(buf)) != -1) {
                // A short final read is copied into an exact-size array so doFinal does not see
                // stale bytes left in buf from the previous block; a 44-byte tail becomes a
                // 44-byte array.
                if(buf.length == bufl){
                    bs1 = buf;
                }else{
                    bs1 = new byte[bufl];
                    for (int i = 0; i < bufl; i++) {
                        bs1[i] = buf[i];
                    }
                }
                writer.write(cipher.doFinal(bs1));
            }

            bt2 = writer.toByteArray();
            // Plaintext blocks are joined before decoding, so a UTF-8 character split across two
            // blocks still decodes correctly.
            return new String(bt2, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPrivateKey() {
        return PRIVATE_KEY;
    }

    public static String getPublicKey() {
        return PUBLIC_KEY;
    }

}
