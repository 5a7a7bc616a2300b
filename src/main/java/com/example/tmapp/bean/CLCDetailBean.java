/*
 * Carries one page of list results: a message, a state, paging values and a list of RowsBean
 * records made only of text fields. Every value, paging numbers included, is a String. Callers
 * therefore parse total, pages, pageSize and pageNum themselves, and a non-numeric value is stored
 * here without error. The outer object and its rows are filled separately through setters, and
 * getRows hands back the stored list reference itself.
 */
package com.example.tmapp.bean;

import java.util.List;

public class CLCDetailBean {
    private String msg;
    /**
     * No relation between total, pageSize and pages is computed or checked. For example, a total
     * of 25 with a pageSize of 10 calls for pages of 3, but any values are accepted.
     */
    private String total;
    private String pages;
    private String pageSize;
    private String state;
    private String pageNum;
    /**
     * Null until setRows is called, so a page whose rows were never set differs from one given an
     * empty list. Callers should check for null before iterating.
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

    /**
     * Keeps the given list reference without copying, so later changes to that list show through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row record whose twelve String fields all start as null. None of its getters
     * substitutes a default, unlike getOut_stock_weight and getDiff_val in ClcInfoBean.
     */
    public static class RowsBean {

        private String category;
        private String linkman_name;
        private String audit_time;
        /**
         * The weights here are text, so any arithmetic among diff_weight, out_stock_weight and
         * reality_weight must parse them first, and no consistency between them is checked.
         */
        private String diff_weight;
        private String entry_time;
        private String ele_id;
        private String out_stock_weight;
        private String reality_weight;
        private String linkman_phone_mobile;
        private String car_no;
        private String opt_name;
        private String serial_number_set;

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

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

        public String getOut_stock_weight() {
            return out_stock_weight;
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

        public String getReality_weight() {
            return reality_weight;
        }

        public void setReality_weight(String reality_weight) {
            this.reality_weight = reality_weight;
        }

        public String getCar_no() {
            return car_no;
        }

        public void setCar_no(String car_no) {
            this.car_no = car_no;
        }

        public String getOpt_name() {
            return opt_name;
        }

        public void setOpt_name(String opt_name) {
            this.opt_name = opt_name;
        }


        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }
    }
}
