/*
 * Groups a declaration record, a header record and two top-level text values into one object, with
 * plain getters and setters on every class. The declaration record holds vehicle, goods, location
 * and timing data, mostly as Strings, plus five int fields that read 0 until set. Only getDoc_url
 * and getGoods_weight map null to an empty string; every other getter returns its field as stored.
 * Nothing here computes, converts or cross-checks values, for example weights against the unit in
 * the header record or against weighbridgeTotalWeight.
 */
package com.example.tmapp.bean;

public class GoSentryBean {

    /**
     * Null until setDeclarationInfo is called, and the getter returns this same object, so callers
     * must check it before reading declaration fields.
     */
    private DeclarationInfoBean declarationInfo;
    private String transactionFeeType;
    /**
     * Stored as text exactly as set; nothing here sums it from car_weight, goods_weight or any
     * other field.
     */
    private String weighbridgeTotalWeight;
    /**
     * Null until set, like declarationInfo. Its goodsWeightUnit is the only unit field shown, and
     * no code in this file ties any weight field to it.
     */
    private HeadInfoBean headInfo;

    public HeadInfoBean getHeadInfo() {
        return headInfo;
    }

    public void setHeadInfo(HeadInfoBean headInfo) {
        this.headInfo = headInfo;
    }

    public String getTransactionFeeType() {
        return transactionFeeType;
    }

    public String getWeighbridgeTotalWeight() {
        return weighbridgeTotalWeight;
    }

    public void setWeighbridgeTotalWeight(String weighbridgeTotalWeight) {
        this.weighbridgeTotalWeight = weighbridgeTotalWeight;
    }

    public void setTransactionFeeType(String transactionFeeType) {
        this.transactionFeeType = transactionFeeType;
    }

    public DeclarationInfoBean getDeclarationInfo() {
        return declarationInfo;
    }

    public void setDeclarationInfo(DeclarationInfoBean declarationInfo) {
        this.declarationInfo = declarationInfo;
    }

    /**
     * Static nested, so it can be created without an enclosing GoSentryBean. Its fields are
     * independent: no setter updates another field, and nothing validates dates, weights or ids.
     */
    public static class DeclarationInfoBean {

        private String city;
        /**
         * entry_time, exit_time and declaration_time are text in whatever format they were set
         * with; nothing here checks that exit comes after entry.
         */
        private String entry_time;
        private String declaration_time;
        /**
         * declaration_type and declara_type are two separate fields with their own accessors;
         * setting one leaves the other unchanged.
         */
        private String declaration_type;
        /**
         * unit_weight, declaration_weight, car_weight and goods_weight are Strings, so callers
         * must parse them before computing any sum or difference.
         */
        private String unit_weight;
        private String declaration_weight;
        /**
         * calculate_standard, cost_fee_id, id, is_perfect_info and goods_number are primitive
         * ints, so each reads 0 until set, and a real 0 cannot be told apart from a missing value.
         */
        private int calculate_standard;
        private String sub_id;
        private String category;
        private int cost_fee_id;
        private String car_weight;
        private String merchant_name;
        private String stall_number;
        private int id;
        private String sub_category;
        private String doc_url;
        private String street_details;
        private String market_name;
        private String declaration_id;
        private String goods_weight;
        private String linkman_name;
        /**
         * Held as an int rather than a boolean, so any value, not only 0 and 1, can be stored;
         * nothing here restricts the range.
         */
        private int is_perfect_info;
        private String declara_type;
        private String jctcategory;
        private int goods_number;
        private String district_county;
        /**
         * car_nopre and car_noend are kept in two fields; nothing in this class joins them into
         * one string.
         */
        private String car_nopre;
        private String exit_time;
        private String car_type;

        private String province;
        private String car_noend;

        public String getDeclaration_time() {
            return declaration_time;
        }

        public void setDeclaration_time(String declaration_time) {
            this.declaration_time = declaration_time;
        }

        public String getSub_id() {
            return sub_id;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
        }

        public String getDeclaration_id() {
            return declaration_id;
        }

        public void setDeclaration_id(String declaration_id) {
            this.declaration_id = declaration_id;
        }

        public String getUnit_weight() {
            return unit_weight;
        }

        public void setUnit_weight(String unit_weight) {
            this.unit_weight = unit_weight;
        }

        /**
         * Returns "" rather than null when doc_url is unset, so a caller can call isEmpty() on the
         * result without a null check.
         */
        public String getDoc_url() {
            return doc_url == null ? "" : doc_url;
        }

        public void setDoc_url(String doc_url) {
            this.doc_url = doc_url;
        }

        public String getJctcategory() {
            return jctcategory;
        }

        public void setJctcategory(String jctcategory) {
            this.jctcategory = jctcategory;
        }

        public String getSub_category() {
            return sub_category;
        }

        public void setSub_category(String sub_category) {
            this.sub_category = sub_category;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDeclaration_weight() {
            return declaration_weight;
        }

        public void setDeclaration_weight(String declaration_weight) {
            this.declaration_weight = declaration_weight;
        }

        public String getDeclara_type() {
            return declara_type;
        }

        public void setDeclara_type(String declara_type) {
            this.declara_type = declara_type;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getExit_time() {
            return exit_time;
        }

        public void setExit_time(String exit_time) {
            this.exit_time = exit_time;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCar_weight() {
            return car_weight;
        }

        public void setCar_weight(String car_weight) {
            this.car_weight = car_weight;
        }

        /**
         * Null-safe like getDoc_url. The empty string it returns is not a number, though, so code
         * that parses this weight must treat "" as a missing value. Example: with goods_weight
         * never set, this returns "".
         */
        public String getGoods_weight() {
            return goods_weight == null ? "" : goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getStall_number() {
            return stall_number;
        }

        public void setStall_number(String stall_number) {
            this.stall_number = stall_number;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getCar_noend() {
            return car_noend;
        }

        public void setCar_noend(String car_noend) {
            this.car_noend = car_noend;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getDistrict_county() {
            return district_county;
        }

        public void setDistrict_county(String district_county) {
            this.district_county = district_county;
        }

        public int getCost_fee_id() {
            return cost_fee_id;
        }

        public void setCost_fee_id(int cost_fee_id) {
            this.cost_fee_id = cost_fee_id;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public int getCalculate_standard() {
            return calculate_standard;
        }

        public void setCalculate_standard(int calculate_standard) {
            this.calculate_standard = calculate_standard;
        }

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getDeclaration_type() {
            return declaration_type;
        }

        public void setDeclaration_type(String declaration_type) {
            this.declaration_type = declaration_type;
        }

        public String getCar_nopre() {
            return car_nopre;
        }

        public void setCar_nopre(String car_nopre) {
            this.car_nopre = car_nopre;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getStreet_details() {
            return street_details;
        }

        public void setStreet_details(String street_details) {
            this.street_details = street_details;
        }

        public int getIs_perfect_info() {
            return is_perfect_info;
        }

        public void setIs_perfect_info(int is_perfect_info) {
            this.is_perfect_info = is_perfect_info;
        }
    }

    /**
     * Static nested header record with two String fields; both are null until set and returned as
     * stored.
     */
    public static class HeadInfoBean {

        /**
         * modelCollect is plain text; nothing here splits or interprets it.
         */
        private String modelCollect;
        private String goodsWeightUnit;

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public void setGoodsWeightUnit(String goodsWeightUnit) {
            this.goodsWeightUnit = goodsWeightUnit;
        }

        public String getModelCollect() {
            return modelCollect;
        }

        public void setModelCollect(String modelCollect) {
            this.modelCollect = modelCollect;
        }
    }
}
