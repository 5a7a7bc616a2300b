/*
 * Carries the values of a single record as independent String fields with plain getters and
 * setters. Each getter returns its field as stored, so an unset value reads as null. Times,
 * weights, prices and amounts are all kept as text, and nothing here formats, parses or relates
 * them.
 */
package com.example.tmapp.bean;

public class CnrPrintBean {
    /**
     * These two fields sit above the others only in source order; declaration order has no effect
     * on how they are read or set.
     */
    private String entry_weight;
    private String price_deal;

    public String getEntry_weight() {
        return entry_weight;
    }

    public void setEntry_weight(String entry_weight) {
        this.entry_weight = entry_weight;
    }

    public String getPrice_deal() {
        return price_deal;
    }

    public void setPrice_deal(String price_deal) {
        this.price_deal = price_deal;
    }

    /**
     * Both time fields are Strings, so their format is whatever the setter received; comparing or
     * ordering them needs parsing by the reader.
     */
    private String entry_time;
    private String ele_id;
    private String linkman_phone_mobile;
    private String merchant_name;
    private String weight;
    private String transaction_card_serial_number;
    private String good;
    private String linkman_name;
    private String market_name;
    private String operator;
    private String exit_time;
    /**
     * No value is derived from another: order_amount is stored as given and is not computed here
     * from weight or price_deal.
     */
    private String order_amount;
    private String id;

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

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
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

    /**
     * id is a String like every other field, so callers compare it as text, not as a number.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
