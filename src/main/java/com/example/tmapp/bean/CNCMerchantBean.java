/*
 * Holds four text fields of a merchant record. Two of the getters return an empty string in place
 * of null, so callers can join or compare those values without a null check.
 */
package com.example.tmapp.bean;

public class CNCMerchantBean {

    private String linkmanName;
    private String merchantName;
    private String marketName;
    private String merchant_id;

    public String getLinkmanName() {
        return linkmanName==null?"":linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    /**
     * Unlike getLinkmanName and getMerchant_id, returns null when the field was never set.
     */
    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMerchant_id() {
        return merchant_id==null?"":merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    /**
     * Also returns null when unset, so callers must check it before use.
     */
    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
