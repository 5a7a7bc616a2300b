// Stand-in for EasyPhotos (com.huantansheng.easyphotos), written for this project.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** 无界面：打开系统选图，把选中的图片复制到缓存目录，以 Photo(path) 返回 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_COUNT = "count";
    public static SelectCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            ClipData clip = data.getClipData();
            if (clip != null) {
                // The system picker does not enforce count, so extra items are dropped here after
                // selection.
                for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) add(photos, clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                add(photos, data.getData());
            }
        }
        SelectCallback selectCallback = callback;
        callback = null;
        if (!photos.isEmpty()) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
            // isOriginal is always false here, whereas the library reports the user's
            // original-image choice.
            if (selectCallback != null) selectCallback.onResult(photos, false);
        }
        finish();
    }

    private void add(ArrayList<Photo> photos, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            photos.add(new Photo(uri.getPath()));
            return;
        }
        // Photo.path is a copy in the cache directory, not the source image's own path.
        File file = new File(getCacheDir(), "easyphotos_" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            photos.add(new Photo(file.getPath()));
        } catch (IOException e) {
            Log.e("EasyPhotos", "copy " + uri + ": " + e);
        }
    }
}
