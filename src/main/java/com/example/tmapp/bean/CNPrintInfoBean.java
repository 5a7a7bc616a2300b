/*
 * Holds sixteen text fields describing one record, read and written through plain accessors with
 * no checks or defaults. Every value, including weights, amounts, prices and times, is a String.
 * Any formatting or arithmetic therefore happens in the caller, and an unset field reads as null.
 */
package com.example.tmapp.bean;

public class CNPrintInfoBean {

    private String ele_id;
    private String entry_time;
    private String merchant_name;
    /**
     * weight and entry_weight are separate fields and neither is derived from the other, so each
     * must be set on its own.
     */
    private String weight;
    private String transaction_card_serial_number;
    private String good;
    private String market_name;
    private String operator;
    private String linkman_phone_mobile;
    private String exit_time;
    private String entry_weight;
    /**
     * Stored as given and not computed from weight or price_deal, so a caller that changes either
     * of those must update this too.
     */
    private String order_amount;
    private String linkman_name;
    private String price_deal;
    /**
     * Kept as a String, so leading zeros or non-numeric ids pass through unchanged.
     */
    private String id;
    /**
     * Filled only through setSysDateTime, because this class reads no clock itself.
     */
    private String sysDateTime;

    public String getSysDateTime() {
        return sysDateTime;
    }

    public void setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
    }

    public String getEntry_weight() {
        return entry_weight;
    }

    public void setEntry_weight(String entry_weight) {
        this.entry_weight = entry_weight;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getPrice_deal() {
        return price_deal;
    }

    public void setPrice_deal(String price_deal) {
        this.price_deal = price_deal;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getEle_id() {
        return ele_id;
    }

    public void setEle_id(String ele_id) {
        this.ele_id = ele_id;
    }

    public String getLinkman_phone_mobile() {
        return linkman_phone_mobile;
    }

    public void setLinkman_phone_mobile(String linkman_phone_mobile) {
        this.linkman_phone_mobile = linkman_phone_mobile;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTransaction_card_serial_number() {
        return transaction_card_serial_number;
    }

    public void setTransaction_card_serial_number(String transaction_card_serial_number) {
        this.transaction_card_serial_number = transaction_card_serial_number;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getExit_time() {
        return exit_time;
    }

    public void setExit_time(String exit_time) {
        this.exit_time = exit_time;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
