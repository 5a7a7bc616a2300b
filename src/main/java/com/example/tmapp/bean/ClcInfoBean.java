/*
 * Holds one flat record of eighteen text fields covering weights, difference values, times, people
 * and a car, read and written through plain accessors. Only getOut_stock_weight and getDiff_val
 * return an empty string for null, and the rest return null when unset. No field is derived from
 * another, so values such as calc_diff_val and diff_val are exactly what their setters stored.
 */
package com.example.tmapp.bean;

public class ClcInfoBean {

    private String diff_weight;
    private String entry_time;
    private String emtry_weight;
    private String ele_id;
    private String linkman_phone_mobile;
    private String merchant_name;
    private String opt_name;
    private String linkman_name;
    /**
     * Kept as a String and neither checked nor incremented here, so any comparison of versions is
     * up to the caller.
     */
    private String version;
    private String calc_diff_val;
    private String audit_time;
    /**
     * Plain text to which this class attaches no meaning.
     */
    private String color_flag;
    private String out_stock_weight;
    private String serial_number_set;
    private String car_no;
    private String category;
    private String diff_val;
    private String order_id;

    public String getDiff_weight() {
        return diff_weight;
    }

    public void setDiff_weight(String diff_weight) {
        this.diff_weight = diff_weight;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getEmtry_weight() {
        return emtry_weight;
    }

    public void setEmtry_weight(String emtry_weight) {
        this.emtry_weight = emtry_weight;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCalc_diff_val() {
        return calc_diff_val;
    }

    public void setCalc_diff_val(String calc_diff_val) {
        this.calc_diff_val = calc_diff_val;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getColor_flag() {
        return color_flag;
    }

    public void setColor_flag(String color_flag) {
        this.color_flag = color_flag;
    }

    /**
     * An unset field yields "" rather than null, so the value can go straight into displayed text.
     * Numeric parsing of "" still throws, though.
     */
    public String getOut_stock_weight() {
        return out_stock_weight==null?"":out_stock_weight;
    }

    public void setOut_stock_weight(String out_stock_weight) {
        this.out_stock_weight = out_stock_weight;
    }

    public String getSerial_number_set() {
        return serial_number_set;
    }

    public void setSerial_number_set(String serial_number_set) {
        this.serial_number_set = serial_number_set;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    /**
     * Follows the same null-to-empty rule as getOut_stock_weight, while getCalc_diff_val and
     * getDiff_weight return null when unset.
     */
    public String getDiff_val() {
        return diff_val==null?"":diff_val;
    }

    public void setDiff_val(String diff_val) {
        this.diff_val = diff_val;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
