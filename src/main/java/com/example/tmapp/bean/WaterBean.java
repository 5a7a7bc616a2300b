/*
 * Pairs an int id and a fee string with one nested BsMerchantBean record, which holds many
 * merchant and account settings as separate fields. There is no logic beyond getters and setters:
 * nothing validates, converts or links the values. getBsMerchant returns the stored object itself
 * rather than a copy, so changes made through it alter this WaterBean's data. Numeric fields are
 * primitives that read 0 until set, while String fields and bsMerchant read null.
 */
package com.example.tmapp.bean;

public class WaterBean {

    /**
     * Primitive int, so an unset id reads 0 and 0 cannot be told apart from a missing value.
     */
    private int wa_el_id;
    /**
     * The fee is kept as a String, so arithmetic on it needs a null check and parsing first.
     */
    private String wa_el_fee;
    /**
     * Null until setBsMerchant is called, so callers chaining getBsMerchant() into a further
     * getter must check for null.
     */
    private BsMerchantBean bsMerchant;

    public int getWa_el_id() {
        return wa_el_id;
    }

    public void setWa_el_id(int wa_el_id) {
        this.wa_el_id = wa_el_id;
    }

    public String getWa_el_fee() {
        return wa_el_fee;
    }

    public void setWa_el_fee(String wa_el_fee) {
        this.wa_el_fee = wa_el_fee;
    }

    public BsMerchantBean getBsMerchant() {
        return bsMerchant;
    }

    public void setBsMerchant(BsMerchantBean bsMerchant) {
        this.bsMerchant = bsMerchant;
    }

    /**
     * Static nested, so it can be built as new WaterBean.BsMerchantBean() with no WaterBean
     * instance; it has only the default constructor and no behaviour beyond its accessors.
     */
    public static class BsMerchantBean {

        private String merchantName;
        /**
         * areaId and marketId are ints while marketName is a String; nothing here checks that a
         * name and its id belong together.
         */
        private int areaId;
        private String marketName;
        private int marketId;
        private String linkmanWeixinNo;
        private String linkmanName;
        private String linkmanPhoneMobile;
        /**
         * bsmcudatetime, payStartTime and createTime are longs, so they hold values past the int
         * range; like every numeric field in this class they read 0 until set.
         */
        private long bsmcudatetime;
        private String payStartState;
        private long payStartTime;
        /**
         * merchantType and payStartState are Strings, so this class puts no limit on their values;
         * callers comparing them must use equals and allow for null.
         */
        private String merchantType;
        private int audioInfo;
        /**
         * This id is an int separate from the outer wa_el_id, and no code here ties the two
         * together.
         */
        private int id;
        private long createTime;
        private int mobileUserId;
        private int subClassId;
        private int largeClassId;
        private String stallNumber;
        /**
         * The string fields from openid down to payParams are stored and returned unchanged, so an
         * unset one reads null, and any format they follow is left to the code that fills and
         * reads them.
         */
        private String openid;
        private String openplAppid;
        private String openplAppsecret;
        private String openplPrivatekey;
        private String payChannel;
        private String payParams;
        /**
         * The eight int fields from shopRec to starLevel accept any int, negative included; this
         * class applies no range, and each reads 0 until set.
         */
        private int shopRec;
        private int unitPriceRec;
        private int creditRec;
        private int stockRec;
        private int staticRec;
        private int sendmsgState;
        private int memdiscountState;
        private int starLevel;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public String getOpenplPrivatekey() {
            return openplPrivatekey;
        }

        public void setOpenplPrivatekey(String openplPrivatekey) {
            this.openplPrivatekey = openplPrivatekey;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public int getMarketId() {
            return marketId;
        }

        public void setMarketId(int marketId) {
            this.marketId = marketId;
        }

        public String getLinkmanWeixinNo() {
            return linkmanWeixinNo;
        }

        public void setLinkmanWeixinNo(String linkmanWeixinNo) {
            this.linkmanWeixinNo = linkmanWeixinNo;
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

        public long getBsmcudatetime() {
            return bsmcudatetime;
        }

        public void setBsmcudatetime(long bsmcudatetime) {
            this.bsmcudatetime = bsmcudatetime;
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

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public int getAudioInfo() {
            return audioInfo;
        }

        public void setAudioInfo(int audioInfo) {
            this.audioInfo = audioInfo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getMobileUserId() {
            return mobileUserId;
        }

        public void setMobileUserId(int mobileUserId) {
            this.mobileUserId = mobileUserId;
        }

        public int getSubClassId() {
            return subClassId;
        }

        public void setSubClassId(int subClassId) {
            this.subClassId = subClassId;
        }

        public int getLargeClassId() {
            return largeClassId;
        }

        public void setLargeClassId(int largeClassId) {
            this.largeClassId = largeClassId;
        }

        public String getStallNumber() {
            return stallNumber;
        }

        public void setStallNumber(String stallNumber) {
            this.stallNumber = stallNumber;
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

        public int getShopRec() {
            return shopRec;
        }

        public void setShopRec(int shopRec) {
            this.shopRec = shopRec;
        }

        public int getUnitPriceRec() {
            return unitPriceRec;
        }

        public void setUnitPriceRec(int unitPriceRec) {
            this.unitPriceRec = unitPriceRec;
        }

        public int getCreditRec() {
            return creditRec;
        }

        public void setCreditRec(int creditRec) {
            this.creditRec = creditRec;
        }

        public int getStockRec() {
            return stockRec;
        }

        public void setStockRec(int stockRec) {
            this.stockRec = stockRec;
        }

        public int getStaticRec() {
            return staticRec;
        }

        public void setStaticRec(int staticRec) {
            this.staticRec = staticRec;
        }

        public int getSendmsgState() {
            return sendmsgState;
        }

        public void setSendmsgState(int sendmsgState) {
            this.sendmsgState = sendmsgState;
        }

        public int getMemdiscountState() {
            return memdiscountState;
        }

        public void setMemdiscountState(int memdiscountState) {
            this.memdiscountState = memdiscountState;
        }

    }
}
