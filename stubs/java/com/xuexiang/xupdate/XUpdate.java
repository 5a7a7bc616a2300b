// Stand-in for XUpdate (com.xuexiang.xupdate), written for this project.
// 检查更新的应答 (JSON): {"Code":0,"Msg":"","UpdateStatus":1,"VersionCode":3,"VersionName":"1.0.3",
//   "ModifyContent":"...","DownloadUrl":"..."}  Code 0 = 成功；UpdateStatus 0 = 无更新，1 = 有更新。
// 错误码: 2000 请求失败，2004 暂无新版本，2006 应答有误，4000 下载失败。
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class XUpdate {
    private static XUpdate sInstance;
    private Application context;
    private boolean isGet, debug;
    private final Map<String, Object> params = new TreeMap<>();
    private IUpdateHttpService httpService;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        if (sInstance == null) sInstance = new XUpdate();
        return sInstance;
    }

    public XUpdate debug(boolean debug) { this.debug = debug; return this; }
    /**
     * The Wi-Fi-only, auto-mode and silent-install settings are accepted but ignored, unlike the
     * library, which acts on each of them.
     */
    public XUpdate isWifiOnly(boolean wifiOnly) { return this; }
    public XUpdate isAutoMode(boolean autoMode) { return this; }
    public XUpdate supportSilentInstall(boolean silent) { return this; }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public void init(Application application) {
        context = application;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    private void fail(int code, String msg) {
        if (debug) Log.d("XUpdate", code + " " + msg);
        if (failureListener != null) failureListener.onFailure(new UpdateError(code, msg));
    }

    /** 应答回到主线程后处理：有新版本时弹出提示 */
    private void onAnswer(Context activity, String result) {
        JSONObject json = null;
        try {
            json = JSON.parseObject(result);
        } catch (RuntimeException ignored) {
        }
        if (json == null || json.getIntValue("Code") != 0) {
            fail(2006, "应答有误：" + result);
        } else if (json.getIntValue("UpdateStatus") == 0
                || json.getIntValue("VersionCode") <= UpdateUtils.getVersionCode(activity)) {
            fail(2004, "暂无新版本");
        } else if (!(activity instanceof Activity && ((Activity) activity).isFinishing())) {
            String url = json.getString("DownloadUrl");
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本 " + json.getString("VersionName"))
                    .setMessage(json.getString("ModifyContent"))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("更新", (dialog, which) -> download(url))
                    .show();
        }
    }

    private void download(String url) {
        httpService.download(url, context.getCacheDir().getPath(), "update.apk", new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show();
            }

            // Download progress is dropped, whereas the library's update dialog shows a progress
            // bar while the file downloads.
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onSuccess(File file) {
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                                "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }

            @Override
            public void onError(Throwable throwable) {
                fail(4000, "下载失败：" + throwable);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        /** 用配置的 IUpdateHttpService 带全局参数请求 updateUrl */
        public void update() {
            XUpdate x = get();
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    x.onAnswer(context, result);
                }

                @Override
                public void onError(Throwable error) {
                    x.fail(2000, "请求失败：" + error);
                }
            };
            if (x.isGet) x.httpService.asyncGet(updateUrl, x.params, callback);
            else x.httpService.asyncPost(updateUrl, x.params, callback);
        }
    }
}
