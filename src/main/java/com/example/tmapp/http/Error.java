/*
 * Immutable pair of an error id and a message, set once in the constructor and read through
 * getters.
 */
package com.example.tmapp.http;

/**
 * 请求失败信息：id 为服务器返回的 state（网络异常时为 ""），msg 为提示信息
 */
public class Error {
    private String id;
    private String msg;

    public Error(String id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
