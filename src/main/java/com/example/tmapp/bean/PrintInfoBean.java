/*
 * Holds the values for one printed record as plain text: seventeen String fields plus a list of
 * line items, each a ListDataBean with its own amount, goods name, weight and id. Nothing here
 * parses, formats or checks a value, so amounts, weights and times come back as the same strings
 * they were set with. Unset fields read as null, and the item list stays null until setListData is
 * called.
 */
package com.example.tmapp.bean;

import java.util.List;

public class PrintInfoBean {

    /**
     * Every scalar field is a String, including the amount, weight and time fields, so any
     * arithmetic or date handling must parse them first and must expect null or text that does not
     * parse.
     */
    private String sysDateTime;
    private String entry_time;
    private String set_amount;
    private String ele_id;
    private String linkman_phone_mobile;
    private String marketTel;
    private String merchant_name;
    private String opt_name;
    private String linkman_name;
    private String vegeName;
    private String audit_time;
    private String parment_time;
    private String payment_type;
    private String marketName;
    /**
     * This header goodWeight is separate from the per-item goodWeight in ListDataBean; no code
     * here sums the items into it, so the two values can disagree.
     */
    private String serial_number_set;
    private String goodWeight;
    private String car_no;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes the caller
     * makes to that list show through getListData, and the getter hands out that same list for
     * others to change.
     */
    private List<ListDataBean> listData;

    public String getSysDateTime() {
        return sysDateTime;
    }

    public void setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getSet_amount() {
        return set_amount;
    }

    public void setSet_amount(String set_amount) {
        this.set_amount = set_amount;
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

    public String getMarketTel() {
        return marketTel;
    }

    public void setMarketTel(String marketTel) {
        this.marketTel = marketTel;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getOpt_name() {
        return opt_name;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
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

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getParment_time() {
        return parment_time;
    }

    public void setParment_time(String parment_time) {
        this.parment_time = parment_time;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getSerial_number_set() {
        return serial_number_set;
    }

    public void setSerial_number_set(String serial_number_set) {
        this.serial_number_set = serial_number_set;
    }

    public String getGoodWeight() {
        return goodWeight;
    }

    public void setGoodWeight(String goodWeight) {
        this.goodWeight = goodWeight;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * Static nested, so it can be created as new PrintInfoBean.ListDataBean() without an outer
     * instance; each entry is one element of listData and, like the outer class, keeps every value
     * as an unchecked String that reads null until set.
     */
    public static class ListDataBean {

        private String amount;
        private String goodsName;
        private String goodWeight;
        /**
         * id is a String, so comparing entries by id must use equals rather than ==.
         */
        private String id;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodWeight() {
            return goodWeight;
        }

        public void setGoodWeight(String goodWeight) {
            this.goodWeight = goodWeight;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
