package com.example.tmapp.bean;

/**
 * Holds one repair record as separate fields with plain accessors and no logic linking them. Most
 * getters return the stored value as is, null included, but getsTime and getaTime return the empty
 * string when their field is null, and isSolve is an int that reads 0 until set.
 */
public class RepairsInfoBean {

        private String stallNumber;
        private String repairsType;
        private String cTime;
        private String userName;
        private String oTime;
        private String merchantName;
        /**
         * Primitive, so a record whose isSolve was never set cannot be told apart from one set to
         * 0.
         */
        private int isSolve;
        private String aTime;
        private String sTime;
        /**
         * isFree and money are Strings returned exactly as given, so any test or arithmetic on
         * them must parse them and handle null.
         */
        private String isFree;
        private String noSolveDesc;
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNoSolveDesc() {
            return noSolveDesc;
        }

        public void setNoSolveDesc(String noSolveDesc) {
            this.noSolveDesc = noSolveDesc;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        /**
         * Only sTime and aTime get this null-to-empty guard; cTime and oTime below still return
         * null when unset.
         */
        public String getsTime() {
            return sTime==null?"":sTime;
        }

        public void setsTime(String sTime) {
            this.sTime = sTime;
        }

        public String getaTime() {
            return aTime==null?"":aTime;
        }

        public void setaTime(String aTime) {
            this.aTime = aTime;
        }

        public int getIsSolve() {
            return isSolve;
        }

        public void setIsSolve(int isSolve) {
            this.isSolve = isSolve;
        }

        public String getStallNumber() {
            return stallNumber;
        }

        public void setStallNumber(String stallNumber) {
            this.stallNumber = stallNumber;
        }

        public String getRepairsType() {
            return repairsType;
        }

        public void setRepairsType(String repairsType) {
            this.repairsType = repairsType;
        }

        /**
         * Accessor names differ in style: cTime and oTime use getCTime/setCTime and
         * getOTime/setOTime, while sTime and aTime use getsTime and getaTime. Under the JavaBeans
         * naming rules these give the property names CTime and OTime against sTime and aTime, so
         * switching one style for the other changes the derived property name.
         */
        public String getCTime() {
            return cTime;
        }

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getOTime() {
            return oTime;
        }

        public void setOTime(String oTime) {
            this.oTime = oTime;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }
}
