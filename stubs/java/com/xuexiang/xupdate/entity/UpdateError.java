// Stand-in for XUpdate (com.xuexiang.xupdate), written for this project.
package com.xuexiang.xupdate.entity;

/**
 * This stub is a plain object that holds only a code and a message, unlike the library's
 * UpdateError, which extends Throwable.
 */
public class UpdateError {
    private final int code;
    private final String msg;

    public UpdateError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", msg='" + msg + "'}";
    }
}
