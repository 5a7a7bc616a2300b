/*
 * Checks DESAllUtils' request envelope and DesUtil's reply decoding against a server-side reading
 * built from plain javax.crypto. The envelope is a map whose "data" is Base64 of an outer JSON
 * object. That object holds uNo and dNo from ShareManager, an optional url, and an inner "data"
 * with the DES/ECB/PKCS5 cipher text of the request. The tests store uNo, dNo and the key in
 * ShareManager before encoding, because DESAll reads them from there. Without a key, only an empty
 * request still encodes.
 */
package com.example.tmapp.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.Constants;
import com.example.tmapp.manager.ShareManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** The request envelope and the reply as a server with plain javax.crypto reads and writes them. */
@RunWith(RobolectricTestRunner.class)
public class DesUtilTest {
    /**
     * DESKeySpec needs at least 8 key bytes, and this ASCII key gives exactly 8.
     */
    private static final String KEY = "k3T9pQ7x";
    /**
     * The remark makes the cipher text long enough for its Base64 to pass 76 characters, so the
     * line wrapping is exercised.
     */
    private static final JSONObject JSON_IN = new JSONObject().fluentPut("account", "王经理").fluentPut("market_id", 2)
            .fluentPut("remark", "long enough for the cipher text to pass one Base64 line");

    private static Cipher cipher(String key, int mode) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF_8))));
        return c;
    }

    /**
     * The basic decoder rejects line breaks, so this also asserts that the outer Base64 is not
     * wrapped.
     */
    private static JSONObject open(Map<String, String> map) {
        return JSON.parseObject(new String(Base64.getDecoder().decode(map.get("data")), UTF_8));
    }

    @Test
    public void envelopeOpensWithTheDeviceKey() throws Exception {
        ShareManager.put(Constants.U_NO, "U1");
        ShareManager.put(Constants.D_NO, "D1");
        ShareManager.put(Constants.SI_KEY, KEY);
        JSONObject plain = open(DESAllUtils.DESAll(JSON_IN));
        JSONObject clod = open(DESAllUtils.DESAllClod(JSON_IN, "/outRepertory/list"));
        // DESAll writes no url, and DESAllClod adds the path it is given.
        assertNull(plain.get("url"));
        assertEquals("/outRepertory/list", clod.getString("url"));
        for (JSONObject outer : new JSONObject[]{plain, clod}) {
            assertEquals("U1", outer.getString("uNo"));
            assertEquals("D1", outer.getString("dNo"));
            // the inner Base64 is wrapped every 76 characters (Base64.DEFAULT): only a MIME decoder reads it
            byte[] inner = Base64.getMimeDecoder().decode(outer.getString("data"));
            assertEquals(JSON_IN, JSON.parseObject(new String(cipher(KEY, Cipher.DECRYPT_MODE).doFinal(inner), UTF_8)));
        }
    }

    @Test
    public void emptyObjectCarriesOnlyTheDeviceAndMissingKeysGiveNull() {
        ShareManager.put(Constants.U_NO, "U1");
        ShareManager.put(Constants.D_NO, "D1");
        // No device key has been stored yet, so a request with content gives null.
        assertNull(DESAllUtils.DESAll(JSON_IN));
        JSONObject empty = open(DESAllUtils.DESAll(new JSONObject()));
        assertEquals("U1", empty.getString("uNo"));
        assertEquals("D1", empty.getString("dNo"));
        // An empty request is encoded without the key and carries no data field at all.
        assertFalse(empty.containsKey("data"));
        assertEquals("/x", open(DESAllUtils.DESAllClod(new JSONObject(), "/x")).getString("url"));
        ShareManager.put(Constants.SI_KEY, KEY);
        ShareManager.put(Constants.U_NO, "");
        // Even with the key stored, an empty user number makes both builders give null.
        assertNull(DESAllUtils.DESAll(JSON_IN));
        assertNull(DESAllUtils.DESAllClod(JSON_IN, "/x"));
    }

    @Test
    public void serverReplyDecodes() throws Exception {
        String reply = "{\"array\":[{\"market_id\":2,\"market_name\":\"城西蔬果批发市场\"}],\"note\":\"wraps a line\"}";
        String data = Base64.getMimeEncoder().encodeToString(cipher(KEY, Cipher.ENCRYPT_MODE).doFinal(reply.getBytes(UTF_8)));
        // The reply is MIME-encoded with line breaks, and decode still returns the exact text.
        assertEquals(reply, DesUtil.decode(KEY, data));
        // A different key fails decryption, and decode is expected to give null rather than throw.
        assertNull(DesUtil.decode("L8m2Vw5z", data));
        assertNull(DesUtil.decode(KEY, ""));
    }
}
