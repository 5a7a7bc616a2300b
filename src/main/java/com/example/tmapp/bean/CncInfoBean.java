/*
 * Holds an order record with a nested merchant record, as plain fields reached through getters and
 * setters, with no logic between them. The outer getters return each field exactly as stored, so
 * any of them can be null. The nested GoodMerchantBean works differently: every one of its getters
 * turns a null field into an empty string, so code reading merchant details can use the results
 * without a null check. Neither class validates, parses or links its values.
 */
package com.example.tmapp.bean;

public class CncInfoBean {

    private String orderId;
    /**
     * Null until setGoodMerchant is called, and getGoodMerchant returns this same reference. A
     * caller must check it for null before reading the merchant fields, whose own getters are
     * null-safe.
     */
    private GoodMerchantBean goodMerchant;
    /**
     * maximum and minimum are kept as text; nothing here parses them or checks that minimum is not
     * above maximum.
     */
    private String maximum;
    private String minimum;
    private String version;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public GoodMerchantBean getGoodMerchant() {
        return goodMerchant;
    }

    public void setGoodMerchant(GoodMerchantBean goodMerchant) {
        this.goodMerchant = goodMerchant;
    }

    public String getMaximum() {
        return maximum;
    }

    public void setMaximum(String maximum) {
        this.maximum = maximum;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    /**
     * Static nested, so it can be created without an outer CncInfoBean. Every field is a String,
     * including price and entry_weight, so any arithmetic on them needs parsing by the caller.
     */
    public static class GoodMerchantBean {

        private String ele_id;
        private String linkman_name;
        private String linkman_phone_mobile;
        private String price;
        private String merchant_name;
        private String good;
        private String entry_weight;
        private String market_name;
        private String market_id;
        private String category_id;
        private String subject_id;
        private String merchant_id;

        /**
         * Example: after setEle_id(null), or if the field was never set, this returns "" rather
         * than null. Every getter in this class follows the same pattern, so an unset value and an
         * explicit empty string read the same.
         */
        public String getEle_id() {
            return ele_id == null ? "" : ele_id;
        }

        public void setEle_id(String ele_id) {
            this.ele_id = ele_id;
        }

        public String getLinkman_name() {
            return linkman_name == null ? "" : linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getLinkman_phone_mobile() {
            return linkman_phone_mobile == null ? "" : linkman_phone_mobile;
        }

        public void setLinkman_phone_mobile(String linkman_phone_mobile) {
            this.linkman_phone_mobile = linkman_phone_mobile;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMerchant_name() {
            return merchant_name == null ? "" : merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getGood() {
            return good == null ? "" : good;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public String getEntry_weight() {
            return entry_weight == null ? "" : entry_weight;
        }

        public void setEntry_weight(String entry_weight) {
            this.entry_weight = entry_weight;
        }

        public String getMarket_name() {
            return market_name == null ? "" : market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public String getMarket_id() {
            return market_id == null ? "" : market_id;
        }

        public void setMarket_id(String market_id) {
            this.market_id = market_id;
        }

        public String getCategory_id() {
            return category_id == null ? "" : category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getSubject_id() {
            return subject_id == null ? "" : subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getMerchant_id() {
            return merchant_id == null ? "" : merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }
    }
}
