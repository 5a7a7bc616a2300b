/*
 * Holds a msg and code pair together with car, merchant, contact, weight and cost details, all as
 * Strings set and read through plain accessors. Only getGoodWeight guards against null. Every
 * other getter returns null for an unset field.
 */
package com.example.tmapp.bean;

public class CarInfoBean {

    private String msg;
    /**
     * A String, so callers compare it as text rather than as a number. No value is checked here.
     */
    private String code;
    private String ele_id;
    private String orderId;
    private String audit_time;
    private String entry_time;
    private String amount;
    private String goodWeight;
    private String linkman_phone_mobile;
    private String car_no;
    /**
     * Stored as given and not derived from amount or goodWeight in this class.
     */
    private String totalCost;
    private String merchant_name;
    private String merchant_id;
    private String linkman_name;
    private String vegeName;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEle_id() {
        return ele_id;
    }

    public void setEle_id(String ele_id) {
        this.ele_id = ele_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns "" when goodWeight was never set, so the value can be shown directly. Parsing that
     * "" as a number, for example with Double.parseDouble, still throws NumberFormatException.
     */
    public String getGoodWeight() {
        return goodWeight==null?"":goodWeight;
    }

    public void setGoodWeight(String goodWeight) {
        this.goodWeight = goodWeight;
    }

    public String getLinkman_phone_mobile() {
        return linkman_phone_mobile;
    }

    public void setLinkman_phone_mobile(String linkman_phone_mobile) {
        this.linkman_phone_mobile = linkman_phone_mobile;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getVegeName() {
        return vegeName;
    }

    public void setVegeName(String vegeName) {
        this.vegeName = vegeName;
    }
}
