/*
 * Posts forms through HttpUtil and turns each raw response into a plain string for an
 * OnRequestListener, tagged with the caller's Events value. mi_type picks the decoding: 0 means
 * Base64 followed by RSA decryption with an embedded key; any other value means Base64 JSON with a
 * state code and DES-decoded data. Transport errors and states other than "0000" reach fail.
 */
package com.example.tmapp.http;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.Constants;
import com.example.tmapp.manager.ShareManager;
import com.example.tmapp.utils.Base64Util;
import com.example.tmapp.utils.DesUtil;
import com.example.tmapp.utils.RSAEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class HttpUtils {

    private static HttpUtils httputils;

    private HttpUtils() {
    }

    public static HttpUtils getinstens() {
        if (httputils == null) {
            httputils = new HttpUtils();
        }
        return httputils;
    }

    public void post(String url, HashMap<String, String> map, Events<Enum<?>> type, int mi_type,
                     OnRequestListener onrequestListrner, Class<?> cls) {
        // Appends url to Constants.APP_URL with no separator, and does not use HttpUtil's base
        // URL.
        postAB(Constants.APP_URL + url, map, type, mi_type, onrequestListrner, cls);
    }

    public void postAB(String url, HashMap<String, String> map, final Events<Enum<?>> type, final int mi_type,
                       final OnRequestListener onrequestListrner, Class<?> cls) {


        HttpUtil.getInstance().postAbsolute(url, map, new HttpCallBack() {

            @Override
            public void onSuccess(String url, String result) {

                if (mi_type == 0) {
                    try {
                        byte[] publicKey = Base64Util
                                .decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkdGqJViEMm0cqfvGZKwS3bevNevmqx0G3wcNEW+fSwXMJ3wHTn5aA58GSyXo+qe7v8fioK1x77bSNYG34Q3Nv2k6hX5tyhsD9ziN6EphifiOnLkb8h/H4MsN0wPoK4vl5pqe6PEA2KF1wGng+PdkYdSPKm4Ylr+vCzu9pzVf5Ns1qO7MzXle75a9lkKSMaqfdXNkGy5Jiw3A+ILwitwqGewDPgJY+3/4LAR1Rrdwin0FiFE5+FzAn+qZcE6capFEZ2aeb7kUld+m9zrJALMZs4brqmjD6p0oBZ1/oPmKmyAxF79iesmFJLTcTXw5Ll4Fz8/Nae5ahSi02wS5jQlJnQIDAQAB");
                        byte[] source = Base64Util.decode(result);
                        // The embedded key bytes are passed to RSAEncrypt.decryptByRSA1 along with
                        // the Base64-decoded response.
                        byte[] decodedData = RSAEncrypt.decryptByRSA1(publicKey, source);
                        String target = new String(decodedData, "UTF-8");
                        // Keeps the text from the first "{" on; for example, "xx{"a":1}" becomes
                        // "{"a":1}". Text with no "{" makes o[1] throw
                        // ArrayIndexOutOfBoundsException, which propagates out of onSuccess.
                        String[] o = target.split("[{]", 2);
                        String s = "{" + o[1];
                        onrequestListrner.success(type, s);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Decodes the Base64 response into JSON; a response without "state" makes
                    // state.equals throw.
                    String str = new String(android.util.Base64.decode(result.getBytes(), Base64.DEFAULT));
                    JSONObject jo = JSONObject.parseObject(str);
                    String state = jo.getString("state");

                    // On "0000", data, when present, is DES-decoded with the key stored under
                    // Constants.SI_KEY; when absent, success receives an empty string.
                    if (state.equals("0000")) {
                        if (jo.containsKey("data")) {
                            String data = DesUtil.decode(ShareManager.getString(Constants.SI_KEY),
                                    jo.getString("data"));
                            onrequestListrner.success(type, data);
                        } else {
                            onrequestListrner.success(type, "");
                        }
                    } else {
                        onrequestListrner.fail(type, new Error(jo.getString("state"), jo.getString("msg")));
                    }
                }
            }

            @Override
            public void onError(String url, Throwable ex, boolean isOnCallback) {
                // Transport failures produce an empty code together with the exception message.
                onrequestListrner.fail(type, new Error("", ex.getMessage()));
            }
        });

    }

}
