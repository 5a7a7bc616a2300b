// Stand-in for EasyPhotos (com.huantansheng.easyphotos), written for this project.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private int count = 1;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** 只用于拍照，这里没有拍照 */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        // The authority argument is dropped and nothing is stored, unlike EasyPhotos, which keeps
        // it in its settings.
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** 结果在 onActivityResult 里，键 "keyOfEasyPhotosResult" */
    public void start(int requestCode) {
        activity.startActivityForResult(intent(), requestCode);
    }

    public void start(SelectCallback callback) {
        EasyPhotosActivity.callback = callback;
        activity.startActivity(intent());
    }

    private Intent intent() {
        return new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
    }
}
