/*
 * Holds a single String isAdmin value behind a plain getter and setter.
 */
package com.example.tmapp.bean;

public class LoginBean {
    private String isAdmin;

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }
}
