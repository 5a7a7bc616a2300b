/*
 * Checks that HttpUtils reports both an empty reply and a network failure to OnRequestListener
 * without nulls. The listener puts each success data or fail object into replies in order, so each
 * wait is keyed on the list's size.
 */
package com.example.tmapp.http;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.BackendTest;
import com.example.tmapp.utils.DESAllUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class HttpUtilsTest extends BackendTest {
    private final List<Object> replies = new ArrayList<>();
    private final OnRequestListener listener = new OnRequestListener() {
        @Override
        public void success(Events<Enum<?>> type, String data) {
            replies.add(data);
        }

        @Override
        public void fail(Events<Enum<?>> type, Object err) {
            replies.add(err);
        }
    };

    @Test
    public void replyWithoutDataAndUnreachableServer() {
        registerDevice();
        HttpUtils.getinstens().post("login/loginOut", DESAllUtils.DESAll(new JSONObject()), null, 1, listener, null);
        waitUntil(() -> replies.size() == 1);
        // The logout reply carries no data, and it still reaches success as an empty string.
        assertEquals("", replies.get(0));
        // toLogin reads the id: a network failure must give "" there, not null
        HttpUtils.getinstens().postAB("http://127.0.0.1:1/x", DESAllUtils.DESAll(new JSONObject()), null, 1, listener, null);
        waitUntil(() -> replies.size() == 2);
        // Error is this package's own class, not java.lang.Error, because a same-package class
        // shadows java.lang; port 1 on localhost refuses the connection.
        assertEquals("", ((Error) replies.get(1)).getId());
    }
}
