/*
 * Holds a list of rows made only of strings: transaction_card_serial_number, entry_time,
 * exit_time, opt_name, category, ele_id, merchant_name, linkman_name, linkman_phone_mobile,
 * goodWeight, price, payment_type, totilAmount and parment_time. Nothing here relates totilAmount
 * to goodWeight and price or checks the times, so any such check belongs to the callers. Keep
 * field and accessor names as they stand, since each getter and setter is named after its field.
 */
package com.example.tmapp.bean;

import java.util.List;

public class GreenPayDetailBean {

    /**
     * Null until setRows runs.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String transaction_card_serial_number;
        private String entry_time;
        private String exit_time;
        private String opt_name;
        private String category;
        private String ele_id;
        private String merchant_name;
        private String linkman_name;
        private String linkman_phone_mobile;
        /**
         * goodWeight, price and totilAmount are all text. Parse them, for example with BigDecimal,
         * before any arithmetic, because joining "10" and "2" as strings gives "102", not 12.
         */
        private String goodWeight;
        private String price;
        private String payment_type;
        /**
         * Stored as given, and this class never computes it from goodWeight and price.
         */
        private String totilAmount;
        /**
         * Spelt parment_time, and kept apart from entry_time and exit_time.
         */
        private String parment_time;

        public String getTransaction_card_serial_number() {
            return transaction_card_serial_number;
        }

        public void setTransaction_card_serial_number(String transaction_card_serial_number) {
            this.transaction_card_serial_number = transaction_card_serial_number;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getExit_time() {
            return exit_time;
        }

        public void setExit_time(String exit_time) {
            this.exit_time = exit_time;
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

        public String getEle_id() {
            return ele_id;
        }

        public void setEle_id(String ele_id) {
            this.ele_id = ele_id;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getLinkman_phone_mobile() {
            return linkman_phone_mobile;
        }

        public void setLinkman_phone_mobile(String linkman_phone_mobile) {
            this.linkman_phone_mobile = linkman_phone_mobile;
        }

        public String getGoodWeight() {
            return goodWeight;
        }

        public void setGoodWeight(String goodWeight) {
            this.goodWeight = goodWeight;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getTotilAmount() {
            return totilAmount;
        }

        public void setTotilAmount(String totilAmount) {
            this.totilAmount = totilAmount;
        }

        public String getParment_time() {
            return parment_time;
        }

        public void setParment_time(String parment_time) {
            this.parment_time = parment_time;
        }
    }
}
