/*
 * Wraps a list of merchant records under the name array; each record is a flat holder of ids,
 * state codes, contact strings, payment settings and timestamps. Each getter returns its field
 * unchanged and each setter stores its argument as given, with no checks, conversion or copying,
 * so any caller holding the same list or record sees later changes. No field depends on another:
 * nothing is derived, and setting one value leaves the rest untouched.
 */
package com.example.tmapp.bean;

import java.util.List;

public class MerInfoBean {


    /**
     * Starts as null and stays null until setArray is called, so callers reading getArray must
     * handle null as well as an empty list.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    /**
     * Stores the caller's list reference itself, so adding to or removing from that list
     * afterwards changes what getArray returns.
     */
    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    /**
     * Every int and long field reads 0 and every String field reads null until its setter runs, so
     * an unset value cannot be told apart from a real zero.
     */
    public static class ArrayBean {
        private int areaId;
        private int audioInfo;
        /**
         * Both timestamps are long values kept exactly as given; no unit or time zone is applied
         * here, so their meaning is left to the code that reads them.
         */
        private long bsmcudatetime;
        private long createTime;
        /**
         * The int Rec, State and Level fields have no range check; a setter accepts negative or
         * out-of-range values and the getter returns them unchanged.
         */
        private int creditRec;
        /**
         * id is a primitive int, so a record whose id was never set reads 0 rather than null.
         */
        private int id;
        private int largeClassId;
        /**
         * The three linkman strings are independent, and none is checked for format, so a phone
         * number or other contact value is stored exactly as passed.
         */
        private String linkmanName;
        private String linkmanPhoneMobile;
        private String linkmanWeixinNo;
        /**
         * marketId and marketName are stored separately, and nothing here keeps the name in step
         * with the id.
         */
        private int marketId;
        private String marketName;
        private int memdiscountState;
        private String merchantName;
        private String merchantType;
        private int mobileUserId;
        /**
         * openid and the three openpl strings are plain Strings held like any other field and
         * returned as-is by their getters.
         */
        private String openid;
        private String openplAppid;
        private String openplAppsecret;
        private String openplPrivatekey;
        /**
         * Payment values are Strings, including payStartState, whereas payStartTime is a long;
         * payParams is kept as one opaque String and is not parsed here.
         */
        private String payChannel;
        private String payParams;
        private String payStartState;
        private long payStartTime;
        private int sendmsgState;
        private int shopRec;
        /**
         * stallNumber is a String, so leading zeros or letters in it are kept unchanged.
         */
        private String stallNumber;
        private int starLevel;
        private int staticRec;
        private int stockRec;
        private int subClassId;
        private int unitPriceRec;

        /**
         * Every getter and setter below follows one pattern: it reads or writes only the field of
         * the same name, with no side effects.
         */
        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public int getAudioInfo() {
            return audioInfo;
        }

        public void setAudioInfo(int audioInfo) {
            this.audioInfo = audioInfo;
        }

        public long getBsmcudatetime() {
            return bsmcudatetime;
        }

        public void setBsmcudatetime(long bsmcudatetime) {
            this.bsmcudatetime = bsmcudatetime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getCreditRec() {
            return creditRec;
        }

        public void setCreditRec(int creditRec) {
            this.creditRec = creditRec;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLargeClassId() {
            return largeClassId;
        }

        public void setLargeClassId(int largeClassId) {
            this.largeClassId = largeClassId;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public void setLinkmanName(String linkmanName) {
            this.linkmanName = linkmanName;
        }

        public String getLinkmanPhoneMobile() {
            return linkmanPhoneMobile;
        }

        public void setLinkmanPhoneMobile(String linkmanPhoneMobile) {
            this.linkmanPhoneMobile = linkmanPhoneMobile;
        }

        public String getLinkmanWeixinNo() {
            return linkmanWeixinNo;
        }

        public void setLinkmanWeixinNo(String linkmanWeixinNo) {
            this.linkmanWeixinNo = linkmanWeixinNo;
        }

        public int getMarketId() {
            return marketId;
        }

        public void setMarketId(int marketId) {
            this.marketId = marketId;
        }

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public int getMemdiscountState() {
            return memdiscountState;
        }

        public void setMemdiscountState(int memdiscountState) {
            this.memdiscountState = memdiscountState;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public int getMobileUserId() {
            return mobileUserId;
        }

        public void setMobileUserId(int mobileUserId) {
            this.mobileUserId = mobileUserId;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getOpenplAppid() {
            return openplAppid;
        }

        public void setOpenplAppid(String openplAppid) {
            this.openplAppid = openplAppid;
        }

        public String getOpenplAppsecret() {
            return openplAppsecret;
        }

        public void setOpenplAppsecret(String openplAppsecret) {
            this.openplAppsecret = openplAppsecret;
        }

        public String getOpenplPrivatekey() {
            return openplPrivatekey;
        }

        public void setOpenplPrivatekey(String openplPrivatekey) {
            this.openplPrivatekey = openplPrivatekey;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getPayParams() {
            return payParams;
        }

        public void setPayParams(String payParams) {
            this.payParams = payParams;
        }

        public String getPayStartState() {
            return payStartState;
        }

        public void setPayStartState(String payStartState) {
            this.payStartState = payStartState;
        }

        public long getPayStartTime() {
            return payStartTime;
        }

        public void setPayStartTime(long payStartTime) {
            this.payStartTime = payStartTime;
        }

        public int getSendmsgState() {
            return sendmsgState;
        }

        public void setSendmsgState(int sendmsgState) {
            this.sendmsgState = sendmsgState;
        }

        public int getShopRec() {
            return shopRec;
        }

        public void setShopRec(int shopRec) {
            this.shopRec = shopRec;
        }

        public String getStallNumber() {
            return stallNumber;
        }

        public void setStallNumber(String stallNumber) {
            this.stallNumber = stallNumber;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public int getStaticRec() {
            return staticRec;
        }

        public void setStaticRec(int staticRec) {
            this.staticRec = staticRec;
        }

        public int getStockRec() {
            return stockRec;
        }

        public void setStockRec(int stockRec) {
            this.stockRec = stockRec;
        }

        public int getSubClassId() {
            return subClassId;
        }

        public void setSubClassId(int subClassId) {
            this.subClassId = subClassId;
        }

        /**
         * unitPriceRec, like the other Rec fields, is returned exactly as last set, and reads 0
         * before any call to its setter.
         */
        public int getUnitPriceRec() {
            return unitPriceRec;
        }

        public void setUnitPriceRec(int unitPriceRec) {
            this.unitPriceRec = unitPriceRec;
        }
    }
}
