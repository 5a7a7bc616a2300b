/*
 * Wraps a list of WaterListBean entries, each holding a creation time as a long, two ints and four
 * Strings, with no logic beyond accessors. The list is null until setWaterList is called and is
 * stored and returned as the same reference, so changes made by either side are shared.
 */
package com.example.tmapp.bean;

import java.util.List;

public class WeoldlistBean {
    private List<WaterListBean> waterList;

    public List<WaterListBean> getWaterList() {
        return waterList;
    }

    public void setWaterList(List<WaterListBean> waterList) {
        this.waterList = waterList;
    }

    /**
     * Static nested, so entries can be made without a WeoldlistBean; its wa_el_fee is a String
     * like the one in WaterBean, but nothing links the two.
     */
    public static class WaterListBean {

    private long create_time;
    private String merchant_name;
    private String water_total;
    private String wa_el_fee;
    /**
     * company and water_use are ints that read 0 until set, while water_total and
     * water_fee_pay_state are Strings that read null.
     */
    private int company;
    private String water_fee_pay_state;
    private int water_use;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getWater_total() {
        return water_total;
    }

    public void setWater_total(String water_total) {
        this.water_total = water_total;
    }

    public String getWa_el_fee() {
        return wa_el_fee;
    }

    public void setWa_el_fee(String wa_el_fee) {
        this.wa_el_fee = wa_el_fee;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public String getWater_fee_pay_state() {
        return water_fee_pay_state;
    }

    public void setWater_fee_pay_state(String water_fee_pay_state) {
        this.water_fee_pay_state = water_fee_pay_state;
    }

    public int getWater_use() {
        return water_use;
    }

    public void setWater_use(int water_use) {
        this.water_use = water_use;
    }
}
}
