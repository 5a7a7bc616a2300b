/*
 * Holds a single userCode string with its getter and setter.
 */
package com.example.tmapp.bean;

public class GateUserBean {

    private String userCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
