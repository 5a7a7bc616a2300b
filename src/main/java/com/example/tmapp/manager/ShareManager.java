/*
 * Wraps one private preferences file named "tmapp" in static getters and putters. init must run
 * before any other call, since sp is null until then. Writes use apply, which saves in the
 * background.
 */
package com.example.tmapp.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，未保存的字符串返回 ""
 */
public class ShareManager {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("tmapp", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * Missing keys read as false.
     */
    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
