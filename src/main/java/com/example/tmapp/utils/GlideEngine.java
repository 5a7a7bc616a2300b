/*
 * Lets EasyPhotos show images by passing each loadPhoto call to Glide, through one lazily created
 * shared instance.
 */
package com.example.tmapp.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos 的图片加载引擎，用 Glide 加载
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    // 单例
    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with ties the request to the given context's lifecycle and loads the image into
        // the view asynchronously.
        Glide.with(context).load(uri).into(imageView);
    }
}
