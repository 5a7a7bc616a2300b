/*
 * Groups the data of one record: a head section with a weight unit and a model collect code, a fee
 * section holding amounts beside their formula strings, and a declaration section describing
 * vehicle, goods, merchant and origin. Alongside these sit a fee type, a total weight, a pay fee
 * sign and a list of car types. The top-level object only holds references to the sections, each a
 * separate static class filled through its own setters. Fee amounts, weights and times are kept as
 * Strings, so no arithmetic or parsing happens here.
 */
package com.example.tmapp.bean;

import java.util.List;

public class OutSentryBean {

    /**
     * Each section reference is null until its setter is called, so reading headInfo, expression
     * or declarationInfo needs a null check before calling into it.
     */
    private HeadInfoBean headInfo;
    private ExpressionBean expression;
    private DeclarationInfoBean declarationInfo;
    /**
     * transactionFeeType and weighbridgeTotalWeight are Strings; the total weight is not summed
     * from the declaration's car and goods weights by this class.
     */
    private String transactionFeeType;
    private String weighbridgeTotalWeight;
    /**
     * pay_fee_sign is a String stored as given; this class attaches no meaning to its values.
     */
    private String pay_fee_sign;
    /**
     * setCarTypeList keeps the caller's list reference, and each CarTypeListBean pairs an int id
     * with a car_type String.
     */
    private List<CarTypeListBean> carTypeList;

    public HeadInfoBean getHeadInfo() {
        return headInfo;
    }

    public void setHeadInfo(HeadInfoBean headInfo) {
        this.headInfo = headInfo;
    }

    public ExpressionBean getExpression() {
        return expression;
    }

    public void setExpression(ExpressionBean expression) {
        this.expression = expression;
    }

    public DeclarationInfoBean getDeclarationInfo() {
        return declarationInfo;
    }

    public void setDeclarationInfo(DeclarationInfoBean declarationInfo) {
        this.declarationInfo = declarationInfo;
    }

    public String getTransactionFeeType() {
        return transactionFeeType;
    }

    public void setTransactionFeeType(String transactionFeeType) {
        this.transactionFeeType = transactionFeeType;
    }

    public String getWeighbridgeTotalWeight() {
        return weighbridgeTotalWeight;
    }

    public void setWeighbridgeTotalWeight(String weighbridgeTotalWeight) {
        this.weighbridgeTotalWeight = weighbridgeTotalWeight;
    }

    public String getPay_fee_sign() {
        return pay_fee_sign;
    }

    public void setPay_fee_sign(String pay_fee_sign) {
        this.pay_fee_sign = pay_fee_sign;
    }

    public List<CarTypeListBean> getCarTypeList() {
        return carTypeList;
    }

    public void setCarTypeList(List<CarTypeListBean> carTypeList) {
        this.carTypeList = carTypeList;
    }

    /**
     * modelCollect is an int that reads 0 if never set; goodsWeightUnit is a free String with no
     * fixed set of values enforced.
     */
    public static class HeadInfoBean {

        private String goodsWeightUnit;
        private int modelCollect;

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public void setGoodsWeightUnit(String goodsWeightUnit) {
            this.goodsWeightUnit = goodsWeightUnit;
        }

        public int getModelCollect() {
            return modelCollect;
        }

        public void setModelCollect(int modelCollect) {
            this.modelCollect = modelCollect;
        }
    }

    /**
     * Each fee appears twice, as an amount String and a formula String. Nothing here evaluates a
     * formula or checks that an amount matches it. allFee is stored as given rather than summed
     * from the other three amounts, so changing one fee does not update allFee.
     */
    public static class ExpressionBean {

        private String allFee;
        private String hygieneFeeFormula;
        private String transactionFee;
        private String hygieneFee;
        private String parkingFee;
        private String parkingFeeFormula;
        private String transactionFeeFormula;

        public String getParkingFeeFormula() {
            return parkingFeeFormula;
        }

        public void setParkingFeeFormula(String parkingFeeFormula) {
            this.parkingFeeFormula = parkingFeeFormula;
        }

        public String getHygieneFee() {
            return hygieneFee;
        }

        public void setHygieneFee(String hygieneFee) {
            this.hygieneFee = hygieneFee;
        }

        public String getTransactionFee() {
            return transactionFee;
        }

        public void setTransactionFee(String transactionFee) {
            this.transactionFee = transactionFee;
        }

        public String getParkingFee() {
            return parkingFee;
        }

        public void setParkingFee(String parkingFee) {
            this.parkingFee = parkingFee;
        }

        public String getTransactionFeeFormula() {
            return transactionFeeFormula;
        }

        public void setTransactionFeeFormula(String transactionFeeFormula) {
            this.transactionFeeFormula = transactionFeeFormula;
        }

        public String getHygieneFeeFormula() {
            return hygieneFeeFormula;
        }

        public void setHygieneFeeFormula(String hygieneFeeFormula) {
            this.hygieneFeeFormula = hygieneFeeFormula;
        }

        /**
         * Returns allFee exactly as last set, independent of what the other fee getters return.
         */
        public String getAllFee() {
            return allFee;
        }

        public void setAllFee(String allFee) {
            this.allFee = allFee;
        }
    }

    /**
     * Mixes int and String fields: ids, codes, counts and the calculate standard are ints reading
     * 0 when unset, while weights, times, places and names are Strings reading null when unset,
     * except doc_url, whose getter turns null into an empty String.
     */
    public static class DeclarationInfoBean {

        /**
         * The three weights and declaration_weight are separate Strings; none is computed from
         * another, and setting one leaves the others unchanged.
         */
        private String car_weight;
        private String goods_weight;
        private String unit_weight;
        /**
         * id is an int while declaration_id is a String; the two are stored independently and
         * nothing here relates them.
         */
        private int id;
        /**
         * entry_time and exit_time are Strings with no format enforced, so ordering them requires
         * parsing them first.
         */
        private String entry_time;
        /**
         * The car number is held in two parts, car_nopre and car_noend, each set separately;
         * nothing here joins them.
         */
        private String car_nopre;
        private String car_noend;
        /**
         * calculate_standard is an int code with no range check; any int set is returned as given.
         */
        private int calculate_standard;
        private String category;
        private int goods_number;
        /**
         * declaration_type and declara_type are two distinct fields with separate getters and
         * setters, so setting one does not change the other.
         */
        private String declaration_type;
        private String merchant_name;
        private String street_details;
        private String car_type;
        private String exit_time;
        private int cost_fee_id;
        private String sub_category;
        private int goods_code;
        private String declara_type;
        private String market_name;
        private String stall_number;
        private String jctcategory;
        private String declaration_weight;
        private String city;
        /**
         * sub_id, goods_code and cost_fee_id are int identifiers that read 0 before being set,
         * which cannot be told apart from a real 0.
         */
        private int sub_id;
        private String linkman_name;
        /**
         * is_perfect_info is an int rather than a boolean, so values other than 0 and 1 are
         * accepted and returned unchanged.
         */
        private int is_perfect_info;
        private String declaration_id;
        /**
         * The origin is split into province, city, district_county and street_details, each an
         * independent String.
         */
        private String district_county;
        private String province;
        private String doc_url;

        /**
         * The only getter here that substitutes a value: a null doc_url comes back as an empty
         * String, so callers never receive null from it, while setDoc_url still stores null if
         * given.
         */
        public String getDoc_url() {
            if (doc_url == null)
                return "";
            return doc_url;
        }

        /**
         * Stores the argument unchanged, including null or an empty String; the mapping from null
         * to empty happens only when reading.
         */
        public void setDoc_url(String doc_url) {
            this.doc_url = doc_url;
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

        public String getGoods_weight() {
            return goods_weight;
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

        public int getSub_id() {
            return sub_id;
        }

        public void setSub_id(int sub_id) {
            this.sub_id = sub_id;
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

        public String getDeclaration_id() {
            return declaration_id;
        }

        public void setDeclaration_id(String declaration_id) {
            this.declaration_id = declaration_id;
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

        public String getUnit_weight() {
            return unit_weight;
        }

        public void setUnit_weight(String unit_weight) {
            this.unit_weight = unit_weight;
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

        public int getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(int goods_code) {
            this.goods_code = goods_code;
        }

        public String getDeclara_type() {
            return declara_type;
        }

        public void setDeclara_type(String declara_type) {
            this.declara_type = declara_type;
        }

        /**
         * This car_type is a free String, not linked to the ids in carTypeList, and nothing checks
         * that it matches one of those entries.
         */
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
    }

    /**
     * A pair of an int id and a car_type String; the id reads 0 until setId runs.
     */
    public static class CarTypeListBean {

        private int id;
        private String car_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCar_type() {
            return car_type;
        }

        /**
         * Stores the String as given, with no check against other list entries, so duplicate
         * car_type values are allowed.
         */
        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }
    }
}
