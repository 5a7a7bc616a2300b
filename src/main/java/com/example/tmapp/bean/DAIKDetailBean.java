/*
 * Models one page of a paged result: a message and state, paging counters, and a list of row
 * records. The paging counters are all Strings, so turning them into numbers, for example to
 * decide whether more pages follow, is left to the caller, which must handle null or non-numeric
 * text. Neither the outer bean nor its rows add logic: every getter returns its field as stored.
 * Nothing here checks that the row count matches pageSize or that pageNum lies within pages.
 */
package com.example.tmapp.bean;

import java.util.List;

public class DAIKDetailBean {

    private String msg;
    private String total;
    private String pages;
    private String pageSize;
    private String state;
    private String pageNum;
    /**
     * Null until setRows is called. setRows stores the caller's list without copying and getRows
     * returns that same list object, so changes made through either side show in the bean.
     */
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be built on their own and collected into the outer list. Getters
     * return raw field values, so a missing value reads as null here, not as an empty string.
     */
    public static class RowsBean {

        /**
         * audit_time, entry_time and parment_time are kept as text in whatever format they were
         * set with.
         */
        private String audit_time;
        private String car_no;
        private String ele_id;
        private String entry_time;
        private String goodWeight;
        private String linkman_name;
        private String linkman_phone_mobile;
        private String merchant_name;
        private String opt_name;
        private String parment_time;
        /**
         * price_deal, goodWeight and totil_amount are independent text fields. No total is
         * computed here from price and weight, so they agree only as far as the values written in
         * agree.
         */
        private String price_deal;
        private String serial_number_set;
        private String totil_amount;
        private String vegeName;
        /**
         * payment_type is declared last but its accessors come first; source order has no effect
         * on how it is read or set.
         */
        private String payment_type;

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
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

        public String getTotil_amount() {
            return totil_amount;
        }

        public void setTotil_amount(String totil_amount) {
            this.totil_amount = totil_amount;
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
    }
}
