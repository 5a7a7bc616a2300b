/*
 * Holds a single version String, null until setVersion is called.
 */
package com.example.tmapp.bean;

public class PurCnRVersionBean {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
