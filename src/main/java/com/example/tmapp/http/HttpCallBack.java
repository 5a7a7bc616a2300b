/*
 * Receives the request URL with each outcome; HttpUtil reports a cancellation through onError with
 * isOnCallback false.
 */
package com.example.tmapp.http;

public interface HttpCallBack {
    void onSuccess(String url, String result);

    void onError(String url,Throwable ex, boolean isOnCallback);
}
