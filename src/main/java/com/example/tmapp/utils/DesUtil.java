/*
 * Encrypts and decrypts text with DES, using a key built from a caller-supplied seed string and
 * carrying ciphertext as Base64 text. The String overloads convert their input and delegate to the
 * byte-array overloads. Both directions build the key with getRawKey and use the same
 * transformation, so decode only recovers what encode produced with the same seed. Failures inside
 * the cipher work come back as null rather than as exceptions.
 */
package com.example.tmapp.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES算法加密
 */
public class DesUtil {

    private static final String IVPARAMETERSPEC = "01020304";
    private static final String ALGORITHM = "DES";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * DESKeySpec uses the first 8 bytes of the seed's default-charset encoding and throws when
     * there are fewer than 8; the callers catch that and return null.
     */
    private static Key getRawKey(String seed) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(seed.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        return keyFactory.generateSecret(keySpec);
    }

    public static String encode(String seed, String data) {
        try {
            // UTF-8 keeps the plaintext bytes independent of the device charset; the
            // default-encoding branch runs only if UTF-8 is reported unsupported.
            return encode(seed, data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return encode(seed, data.getBytes());
        }
    }

    public static String encode(String seed, byte[] data) {
        try {
            SecureRandom secureRandom = new SecureRandom();
            // 加密对象，指定加密算法
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // ECB模式下不使用该IV
            IvParameterSpec iv = new IvParameterSpec(
                    IVPARAMETERSPEC.getBytes());
            // 加密密钥初始化cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, getRawKey(seed), secureRandom);
            // 加密操作,返回加密后的数据
            byte[] encode = cipher.doFinal(data);

            // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline, so longer
            // results span several lines; decode accepts this form.
            String base64Encode = Base64.encodeToString(encode, Base64.DEFAULT);
            return base64Encode;
        } catch (Exception e) {
            return null;
        }
    }

    public static String decode(String seed, String base64Data) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is outside
        // any try block and reaches the caller.
        return decode(seed, Base64.decode(base64Data, Base64.DEFAULT));
    }

    /**
     * 将数据进行DES解密。
     *
     * @param data 需要解密数据。
     * @return 解密后的数据。
     */
    public static String decode(String seed, byte[] data) {
        // An empty array returns null before any cipher is created; a null array throws here.
        if (data.length <= 0) {
            return null;
        }
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();
            // 创建Cipher对象
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec iv = new IvParameterSpec(
                    IVPARAMETERSPEC.getBytes());
            // 解密对象指定解密密钥
            cipher.init(Cipher.DECRYPT_MODE, getRawKey(seed), sr);
            // 返回解密后的字节数组
            byte[] decode = cipher.doFinal(data);
            // The plaintext is rebuilt with the platform default charset, which is UTF-8 on
            // Android.
            return new String(decode);
        } catch (Exception e) {
            e.printStackTrace();
            // A wrong seed or corrupted data typically fails on padding in doFinal, gets logged
            // here and yields null.
            Log.e("HttpUtil", "e:" + e);
            return null;
        }
    }
}
