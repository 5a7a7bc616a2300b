/*
 * Each instance holds its own default Gson with no custom settings.
 */
package com.example.tmapp.utils;

import com.google.gson.Gson;

/**
 * Gson 实例
 */
public class GsonUtils {
    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }
}
