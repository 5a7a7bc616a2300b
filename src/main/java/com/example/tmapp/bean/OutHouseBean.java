/*
 * Holds an envelope of an int code, a msg String and a data object whose list holds order rows,
 * each with an int orderId and String order code, creation time, goods number, merchant name and
 * state.
 */
package com.example.tmapp.bean;

import java.util.List;

public class OutHouseBean {

    /**
     * code is an int here and reads 0 until set, so an unset bean cannot be told apart from one
     * whose code is 0.
     */
    private int code;
    private String msg;
    /**
     * data is null until setData is called, and its list is null until setList is called, so
     * reaching rows takes two null checks.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int orderId;
            private String orderCode;
            private String createTime;
            /**
             * goodsNum is a String, not a number; arithmetic needs parsing, and Integer.parseInt
             * throws NumberFormatException on text such as 3.5.
             */
            private String goodsNum;
            private String merchantName;
            /**
             * whoutState is kept as a String with no set of allowed values defined here.
             */
            private String whoutState;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getWhoutState() {
                return whoutState;
            }

            public void setWhoutState(String whoutState) {
                this.whoutState = whoutState;
            }
        }
    }
}
