/*
 * Accepts a 15-digit or 18-digit id whose first two digits appear in AREAS and whose birth date
 * parses strictly and is not after today; 18-digit ids must also pass a weighted checksum; null
 * input throws.
 */
package com.example.tmapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号校验：地区码、出生日期、18 位校验码（15 位旧号不含校验码）
 */
public class IDCard {
    private static final String AREAS = "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91";

    public static boolean IDCardValidate(String id) {
        if (id.matches("\\d{15}")) {
            // A 15-digit id carries a two-digit year, so "19" is prefixed to its six birth digits.
            return AREAS.contains(id.substring(0, 2)) && isBirthday("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[0-9Xx]") || !AREAS.contains(id.substring(0, 2)) || !isBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The weights come out as 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, and so on, ending with 2 at i
            // = 16.
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11); // 加权因子 2^(17-i) mod 11
        }
        // The remainder indexes the table: remainder 0 expects 1, and 2 expects X, with lowercase
        // x also accepted.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates such as month 13 instead of rolling them over.
        format.setLenient(false);
        try {
            return !format.parse(yyyyMMdd).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
