/*
 * Builds the single "data" form field for a request. The JSON payload is DES-encoded with the
 * stored siKey, then wrapped together with the stored uNo and dNo in an outer JSON object that is
 * Base64-encoded on one line. An empty payload skips encryption and sends only uNo and dNo. In the
 * non-empty path, both methods return null when siKey, uNo or dNo is empty. DESAllClod adds a url
 * field to the outer object in both paths.
 */
package com.example.tmapp.utils;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.Constants;
import com.example.tmapp.manager.ShareManager;

import java.util.HashMap;

public class DESAllUtils {
    public static HashMap<String,String> DESAll(JSONObject object) {

        // Empty payload path: no siKey, uNo or dNo checks are made here, so empty identifiers are
        // still sent.
        if(object.size()<=0){
            JSONObject UDInfo = new JSONObject();
            UDInfo.put("uNo", ShareManager.getString(Constants.U_NO));
            UDInfo.put("dNo", ShareManager.getString(Constants.D_NO));
            String dud = UDInfo.toString();


            // NO_WRAP keeps the Base64 text on one line with no trailing newline; getBytes uses
            // the platform default charset.
            String SAesData = android.util.Base64.encodeToString(dud.getBytes(), android.util.Base64.NO_WRAP);

            HashMap<String, String> dataDrawMap = new HashMap<String, String>();

            dataDrawMap.put("data", SAesData);

           return dataDrawMap;
        }

        JSONObject requestMsg = new JSONObject();
        requestMsg.put("data", object);
        // Wrapping the payload and reading "data" back as a string yields its JSON text; for
        // example, {"a":1} becomes the string {"a":1}.
        String DesData = requestMsg.getString("data");

        String siKey_String = ShareManager.getString(Constants.SI_KEY);
        if (siKey_String.isEmpty()) {
            return null;
        }
        //使用siKey进行DES加密
        DesData = DesUtil.encode(ShareManager.getString(Constants.SI_KEY), DesData);

        // uNo and dNo are checked only after encoding, so an empty one still costs the DES pass
        // before the null return.
        String U_NO = ShareManager.getString(Constants.U_NO);
        if (U_NO.isEmpty()) {
            return null;
        }
        String D_NO = ShareManager.getString(Constants.D_NO);
        if (D_NO.isEmpty()) {
            return null;
        }

        JSONObject DesJSON = new JSONObject();
        DesJSON.put("uNo", ShareManager.getString(Constants.U_NO));
        DesJSON.put("dNo", ShareManager.getString(Constants.D_NO));
        DesJSON.put("data", DesData);
        String d = DesJSON.toString();

        // The outer object is only Base64-encoded; the inner data field is the only part passed
        // through DES.
        String AesData = android.util.Base64.encodeToString(d.getBytes(), android.util.Base64.NO_WRAP);
        HashMap<String, String> dataMap = new HashMap<String, String>();

        dataMap.put("data", AesData);
        return dataMap;
    }
    /**
     * 与DESAll相同，额外在外层JSON中携带url字段
     * @param object
     * @return
     */
    public static HashMap<String,String> DESAllClod(JSONObject object,String  endUrl) {

        // This empty path also carries endUrl, so the url is sent even when there is no payload.
        if(object.size()<=0){
            JSONObject UDInfo = new JSONObject();
            UDInfo.put("uNo", ShareManager.getString(Constants.U_NO));
            UDInfo.put("dNo", ShareManager.getString(Constants.D_NO));
            UDInfo.put("url", endUrl);

            String dud = UDInfo.toString();


            String SAesData = android.util.Base64.encodeToString(dud.getBytes(), android.util.Base64.NO_WRAP);

            HashMap<String, String> dataDrawMap = new HashMap<String, String>();

            dataDrawMap.put("data", SAesData);

           return dataDrawMap;
        }

        JSONObject requestMsg = new JSONObject();
        requestMsg.put("data", object);
        String DesData = requestMsg.getString("data");

        String siKey_String = ShareManager.getString(Constants.SI_KEY);
        if (siKey_String.isEmpty()) {
            return null;
        }
        //使用siKey进行DES加密
        DesData = DesUtil.encode(ShareManager.getString(Constants.SI_KEY), DesData);

        String U_NO = ShareManager.getString(Constants.U_NO);
        if (U_NO.isEmpty()) {
            return null;
        }
        String D_NO = ShareManager.getString(Constants.D_NO);
        if (D_NO.isEmpty()) {
            return null;
        }

        JSONObject DesJSON = new JSONObject();
        DesJSON.put("uNo", ShareManager.getString(Constants.U_NO));
        DesJSON.put("dNo", ShareManager.getString(Constants.D_NO));
        DesJSON.put("url", endUrl);

        DesJSON.put("data", DesData);
        String d = DesJSON.toString();

        String AesData = android.util.Base64.encodeToString(d.getBytes(), android.util.Base64.NO_WRAP);
        HashMap<String, String> dataMap = new HashMap<String, String>();

        dataMap.put("data", AesData);
        return dataMap;
    }
}
