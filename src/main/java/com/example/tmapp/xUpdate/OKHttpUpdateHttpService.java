/*
 * Implements XUpdate's HTTP hooks with one OkHttpClient. GET sends the parameters as query fields
 * and POST sends them as form fields, and both hand the body text to the callback. Downloads
 * stream a file to disk and report progress. Every callback except onStart is posted to the main
 * looper. Running downloads are kept by URL so cancelDownload can stop them, and each entry is
 * removed when its download ends.
 */
package com.example.tmapp.xUpdate;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate 的网络请求，用 OkHttp 实现；回调都切回主线程（XUpdate 会弹对话框）
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by URL, so a second download of the same URL replaces the first entry and only the
     * later call can be cancelled. A concurrent map is used because OkHttp threads remove entries.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // String.valueOf turns a null value into the text "null".
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        request(new Request.Builder().url(builder.build()).build(), callback);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        request(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    private void request(Request request, Callback callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread, and error bodies are read as well. string()
                // also closes the body.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    handler.post(() -> callback.onSuccess(body));
                } else {
                    handler.post(() -> callback.onError(new IOException("HTTP " + response.code())));
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        Call download = client.newCall(new Request.Builder().url(url).build());
        downloads.put(url, download);
        // onStart runs on the caller's thread, before the request is queued.
        callback.onStart();
        download.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloads.remove(url);
                handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path, fileName);
                // The resources close in reverse order even when an exception is thrown.
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength(), done = 0;
                    int percent = -1;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // Progress is posted only when the whole percentage changes. For example,
                        // with a total of 2,000,000 bytes, 30,000 bytes done gives 1 percent. An
                        // unknown length of -1 sends no progress.
                        if (total > 0 && done * 100 / total != percent) {
                            percent = (int) (done * 100 / total);
                            // Copied into locals so the posted lambda captures this step's values.
                            float progress = done / (float) total;
                            handler.post(() -> callback.onProgress(progress, total));
                        }
                    }
                    handler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    // Catches read and write failures, the HTTP status error thrown above, and
                    // reads that fail after a cancel.
                    handler.post(() -> callback.onError(e));
                } finally {
                    downloads.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        Call download = downloads.remove(url);
        // Cancelling makes OkHttp fail the call or its stream, so the callback still gets onError.
        if (download != null) download.cancel();
    }
}
