/*
 * Holds one payment record, including a code and msg, as String fields with getters and setters
 * and no other logic. Eleven of the thirteen getters turn a null field into "", so display code
 * can use them directly. getCode and getMsg are the exceptions and return null when unset.
 */
package com.example.tmapp.bean;

public class GreenPayBean {

    private String ele_id;
    private String price;
    private String id;
    private String tolti;
    private String msg;
    private String entry_time;
    private String exit_time;
    /**
     * code and msg are the only fields read back raw, so a check on them must handle null before
     * calling a method such as equals on the result.
     */
    private String code;
    private String  linkman_name;
    private String merchant_name;
    private String linkman_phone_mobile;
    /**
     * goodsWeight and price are text; nothing here parses them or derives tolti from them.
     */
    private String goodsWeight;
    private String vegeName;




    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * Example of the null-safe pattern the other getters follow: with exit_time never set this
     * returns "", and after setExit_time("") it also returns "", so the getter cannot tell unset
     * from empty.
     */
    public String getExit_time() {
        return exit_time == null ? "" : exit_time;
    }

    public void setExit_time(String exit_time) {
        this.exit_time = exit_time;
    }

    public String getTolti() {
        return tolti == null ? "" : tolti;
    }

    public void setTolti(String tolti) {
        this.tolti = tolti;
    }

    public String getEntry_time() {
        return entry_time == null ? "" :entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getEle_id() {
        return ele_id == null ? "" : ele_id ;
    }

    public void setEle_id(String ele_id) {
        this.ele_id = ele_id;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLinkman_phone_mobile() {
        return linkman_phone_mobile == null ? "" :linkman_phone_mobile;
    }

    public void setLinkman_phone_mobile(String linkman_phone_mobile) {
        this.linkman_phone_mobile = linkman_phone_mobile;
    }

    public String getMerchant_name() {
        return merchant_name == null ? "" : merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkman_name() {
        return linkman_name == null ? "" : linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getGoodsWeight() {
        return goodsWeight == null ? "" : goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getVegeName() {
        return vegeName == null ? "": vegeName;
    }

    public void setVegeName(String vegeName) {
        this.vegeName = vegeName;
    }
}
