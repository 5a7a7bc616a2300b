/*
 * Static helpers used across the app: version and device id lookups, date formatting and
 * comparison, decimal rounding, weight parsing and unit conversion, image downscaling, phone
 * number checks and password hashing. Methods taking no Context use the one from TmApplication.
 */
package com.example.tmapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.example.tmapp.TmApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 通用工具：日期、数字、文件、设备信息
 */
public class AppUtils {

    public static Context getContext() {
        return TmApplication.getContext();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns "" when the package cannot be found.
            return "";
        }
    }

    /**
     * 设备码（ANDROID_ID）
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getYMD() {
        return getTime(new Date());
    }

    public static String getTime(Date date) {
        // A new SimpleDateFormat per call, since one instance must not be shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String getDateToString(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 比较两个 yyyy-MM-dd 日期：1 结束早于开始，2 相同，3 结束晚于开始，0 无法解析
     */
    public static int getTimeConmpareSize(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Compares end against start: a later end gives a positive result and 3; malformed
            // text throws ParseException and yields 0.
            int c = format.parse(endTime).compareTo(format.parse(startTime));
            return c < 0 ? 1 : c == 0 ? 2 : 3;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static String getDouble(double value, int scale) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.345 with scale 2 gives
        // "2.35"; toPlainString avoids exponent form.
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 压缩图片到缓存目录后上传，无法解码时用原文件
     */
    public static File getFile(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The first pass reads only the size; the longest side divided by 1280 sets the sample
        // factor: 4000 px gives 3, anything under 2560 gives 1, and a failed read of -1 also gives
        // 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        // Named by the current time in milliseconds and written as JPEG at quality 80.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // A write failure returns the original path, the same as when decoding fails.
            return new File(path);
        }
        return file;
    }

    /**
     * 收费公式为空时显示 ""
     */
    public static String getFeeEmpty(String formula) {
        return TextUtils.isEmpty(formula) ? "" : formula;
    }

    /**
     * 重量字符串转数字，空为 0
     */
    public static BigDecimal getWeights(String weight) {
        // Null or empty text yields zero; non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(weight) ? BigDecimal.ZERO : new BigDecimal(weight.trim());
    }

    /**
     * 按单位（斤/公斤/吨）换算成公斤
     */
    public static String weightConversion(String weight, String unit) {
        BigDecimal w = getWeights(weight);
        if ("斤".equals(unit)) {
            // Halving always terminates: "3" in 斤 gives 1.5, "1.20" in 吨 gives 1200.00 printed as
            // "1200", and any other unit passes through unchanged.
            w = w.divide(new BigDecimal("2"));
        } else if ("吨".equals(unit)) {
            w = w.multiply(new BigDecimal("1000"));
        }
        return w.stripTrailingZeros().toPlainString();
    }

    public static String join(Object[] items, String separator) {
        return TextUtils.join(separator, items);
    }

    /**
     * 大陆手机号
     */
    public static boolean isMobileNO(String mobile) {
        // The whole string must match: 11 digits, a leading 1, then 3 to 9; null throws.
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 密码摘要（PBKDF2，以账号为盐）：本地只存它，不存明文
     */
    public static String passwordHash(String account, String password) {
        try {
            // 10000 iterations and a 256-bit key give 32 bytes, 44 Base64 chars; equal inputs
            // always give the same string, and any exception, such as from a null argument, is
            // rethrown as IllegalStateException.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), account.getBytes("UTF-8"), 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
