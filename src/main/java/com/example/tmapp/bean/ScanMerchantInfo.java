/*
 * Wraps, in the nested ListBean, one merchant record: an int id and String type, name, linkman
 * name, stall number, market name and head image URL.
 */
package com.example.tmapp.bean;

/**
 * The outer class has no fields; every value sits in ScanMerchantInfo.ListBean.
 */
public class ScanMerchantInfo {

    public static class ListBean {

        /**
         * merchant_id is an int, as in MerchantBean's rows, so the two compare directly; it reads
         * 0 until set.
         */
        private int merchant_id;
        /**
         * merchant_type is a String with no allowed values defined here.
         */
        private String merchant_type;
        private String merchant_name;
        private String linkman_name;
        private String stall_number;
        private String market_name;
        /**
         * headimg_url is spelled differently from MerchantBean's headimgurl, so code copying
         * between them must map the field by hand.
         */
        private String headimg_url;

        public int getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getMerchant_type() {
            return merchant_type;
        }

        public void setMerchant_type(String merchant_type) {
            this.merchant_type = merchant_type;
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

        public String getStall_number() {
            return stall_number;
        }

        public void setStall_number(String stall_number) {
            this.stall_number = stall_number;
        }

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public String getHeadimg_url() {
            return headimg_url;
        }

        public void setHeadimg_url(String headimg_url) {
            this.headimg_url = headimg_url;
        }
    }
}
