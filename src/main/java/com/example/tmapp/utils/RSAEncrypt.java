/*
 * Performs RSA operations with X.509 public keys and PKCS#8 private keys given as Base64 text
 * decoded through Base64Util. decrypt recovers data encrypted with the matching private key,
 * processing the ciphertext in modulus-sized blocks. encryptByPublic and decryptByRSA1 handle a
 * single block each, and decryptByRSA1 takes raw key and data bytes. ddd feeds fixed embedded
 * values to decryptByRSA1 and logs the resulting text.
 */
package com.example.tmapp.utils;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAEncrypt {
    private static final String RSA_PUBLICE = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkdGqJViEMm0cqfvGZKwS3bevNevmqx0G3wcNEW+fSwXMJ3wHTn5aA58GSyXo+qe7v8fioK1x77bSNYG34Q3Nv2k6hX5tyhsD9ziN6EphifiOnLkb8h/H4MsN0wPoK4vl5pqe6PEA2KF1wGng+PdkYdSPKm4Ylr+vCzu9pzVf5Ns1qO7MzXle75a9lkKSMaqfdXNkGy5Jiw3A+ILwitwqGewDPgJY+3/4LAR1Rrdwin0FiFE5+FzAn+qZcE6capFEZ2aeb7kUld+m9zrJALMZs4brqmjD6p0oBZ1/oPmKmyAxF79iesmFJLTcTXw5Ll4Fz8/Nae5ahSi02wS5jQlJnQIDAQAB";

    /**
     * 公钥解密
     *
     * @param content   密文
     * @param publicKey 公钥
     * @return
     * @throws Exception
     */
    public static String decrypt(String content, String publicKey) throws Exception {
        PublicKey pubkey = getPublicKeyFromX509(publicKey);
        Cipher osipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        osipher.init(Cipher.DECRYPT_MODE, pubkey);
        InputStream ins = new ByteArrayInputStream(Base64Util.decode(content));
        ByteArrayOutputStream writer = new ByteArrayOutputStream();
        // The buffer holds one ciphertext block, which is the modulus length rounded up to bytes:
        // a 2048-bit key gives (2048+7)/8 = 256.
        byte[] buf = new byte[(((RSAPublicKey) pubkey).getModulus().bitLength() + 7) / 8];
        int bufl;
        // Each read returns at most one block; a ByteArrayInputStream yields full blocks until the
        // last, so ciphertext made of whole blocks is decrypted block by block.
        while ((bufl = ins.read(buf)) != -1) {
            byte[] block = null;
            // A full read passes buf itself, while a short final read is copied to an exact-length
            // array so doFinal sees no leftover bytes from the previous block.
            if (buf.length == bufl) {
                block = buf;
            } else {
                block = new byte[bufl];
                for (int i = 0; i < bufl; i++) {
                    block[i] = buf[i];
                }
            }
            // doFinal resets the cipher after each call, so the one initialized Cipher decrypts
            // every block in turn and the plaintexts are concatenated.
            writer.write(osipher.doFinal(block));
        }
        // UTF-8 decoding happens only after all blocks are joined, so a multibyte character split
        // across blocks still decodes correctly.
        return new String(writer.toByteArray(), "UTF-8");
    }

    /**
     * 获取 PrivateKey
     *
     * @param content 密钥
     * @return
     * @throws Exception
     */
    public static PrivateKey getPrivateKey(String content) throws Exception {
        byte[] keyBytes = Base64Util.decode(content);
        // The text must be Base64 of a PKCS#8 DER structure, otherwise generatePrivate throws.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return factory.generatePrivate(keySpec);
    }

    /**
     * 获取 PublicKey
     *
     * @param content 密钥
     * @return
     * @throws NoSuchAlgorithmException
     * @throws Exception
     */
    private static PublicKey getPublicKeyFromX509(String content) throws NoSuchAlgorithmException, Exception {
        byte[] keyBytes = Base64Util.decode(content);
        // The bytes must be an X.509 SubjectPublicKeyInfo structure; other key encodings make
        // generatePublic throw.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return factory.generatePublic(keySpec);
    }

    /**
     * 加密
     *
     * @param content   内容
     * @return  base64加密字符串
     */
    public static String encryptByPublic(String content, String publicKey) {
        try {
            PublicKey pubkey = getPublicKeyFromX509(publicKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubkey);
            // PKCS#1 padding caps one block at the modulus size minus 11 bytes, for example 245
            // bytes with a 2048-bit key; longer UTF-8 input throws and the method returns null.
            byte result[] = cipher.doFinal(content.getBytes("UTF-8"));
            return Base64Util.encode(result);
        } catch (Exception e) {
        }
        // Reached only after a caught exception, so null means key parsing or encryption failed.
        return null;
    }

    /**
     * @param secToken  X509 编码的公钥
     * @param data      使用RSA加密的数据
     * @return
     */
    public static byte[] decryptByRSA1(byte secToken[], byte[] data) {
        try {
            KeyFactory keyfactory = KeyFactory.getInstance("RSA");
            // 得到公钥对象，注意传递的密钥一定一定要为 X509EncodedKeySpec
            PublicKey publickkey = keyfactory.generatePublic(new X509EncodedKeySpec(secToken));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publickkey);
            // A single doFinal accepts only one modulus-sized block, unlike the block loop in
            // decrypt.
            byte[] re = cipher.doFinal(data);
            return re;
        } catch (Exception e) {
        }
        // Any failure, such as bad key bytes or a padding mismatch, yields null.
        return null;
    }

    public static String ddd() {
        String d = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkdGqJViEMm0cqfvGZKwS3bevNevmqx0G3wcNEW+fSwXMJ3wHTn5aA58GSyXo+qe7v8fioK1x77bSNYG34Q3Nv2k6hX5tyhsD9ziN6EphifiOnLkb8h/H4MsN0wPoK4vl5pqe6PEA2KF1wGng+PdkYdSPKm4Ylr+vCzu9pzVf5Ns1qO7MzXle75a9lkKSMaqfdXNkGy5Jiw3A+ILwitwqGewDPgJY+3/4LAR1Rrdwin0FiFE5+FzAn+qZcE6capFEZ2aeb7kUld+m9zrJALMZs4brqmjD6p0oBZ1/oPmKmyAxF79iesmFJLTcTXw5Ll4Fz8/Nae5ahSi02wS5jQlJnQIDAQAB";
        // Both the key text and the ciphertext are Base64-decoded before decryptByRSA1 runs.
        byte[] b = decryptByRSA1(Base64Util.decode(d), Base64Util.decode("M0Cu9s2ZoDEHntdAV9c2utWU5CVcrWZt4JVkj8wmAoqLyOh/welFKs0xPNwDNelmGR3TKG/z5J7XXtG7m9T6iwyk7rfItGfvj86t4Fw73mejKmLWdjO26S53XZL6BmAlaSNTqQF8lHVYvzxYujWT0xQR++sEkLouS3+pUN7Zxo9aPjXN4UEzcV6v6TeICqKwfEItTwtu7cFYtQPbtgcQlcpYc9PNlM3vlKEpPPV7Xl1N7abBU1jnYQXyPUOqqe0fC303a4//4jYwOq2jGcCLJPrva+Ov/dzNu3kLIuPipv11Co9Ec89MP9vGtFBb4s95xJ5Sjy3MhGe/nWmMDQsURg=="));
        try {
            d = new String(b, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            d = null;
        }
        // The decoded text is logged at error level under the tag "df" before it is returned.
        Log.e("df", d);
        return d;
    }
}
