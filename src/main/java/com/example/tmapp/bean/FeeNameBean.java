/*
 * An immutable triple of id, openid and merchant name: the constructor sets all three once, and
 * they are exposed only through getters.
 */
package com.example.tmapp.bean;

public class FeeNameBean {

    public FeeNameBean(int id, String openid, String merchantName) {
        this.id = id;
        this.openid = openid;
        this.merchantName = merchantName;
    }

    private int id;
    private String openid;
    private String merchantName;

    public String getMerchantName() {
        return merchantName;
    }

    public int getId() {
        return id;
    }

    public String getOpenid() {
        return openid;
    }
}
