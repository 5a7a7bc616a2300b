/*
 * Holds a list of row records, each with an int id, merchant name, stall number, repairs type, two
 * time strings, a user name and two int status fields.
 */
package com.example.tmapp.bean;

import java.util.List;

public class ProNoBean {

    /**
     * Null until setRows is called.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Unlike the RowsBean classes in the inspection and landmark beans, this one is not
     * Serializable.
     */
    public static class RowsBean {

        private int id;
        private String merchantName;
        private String stallNumber;
        private String repairsType;
        private String cTime;
        private String oTime;
        private String userName;
        private int orderState;
        private int isSolve;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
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
         * The accessors for cTime are getCTime and setCTime, with a capital C, while those for
         * oTime below are getoTime and setoTime; callers must use each exact spelling.
         */
        public String getCTime() {
            return cTime;
        }

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }

        public String getoTime() {
            return oTime;
        }

        public void setoTime(String oTime) {
            this.oTime = oTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * orderState and isSolve are both ints with no bounds; isSolve is not a boolean, so any
         * int, not just 0 or 1, can be stored.
         */
        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getIsSolve() {
            return isSolve;
        }

        public void setIsSolve(int isSolve) {
            this.isSolve = isSolve;
        }
    }
}
