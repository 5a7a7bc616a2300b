/*
 * Holds an envelope of an int code, a msg and a data object that lists goods entries, each with
 * category name, goods name and quantity as Strings.
 */
package com.example.tmapp.bean;

import java.util.List;

public class OutHouseInfoBean {

    private int code;
    private String msg;
    /**
     * data, and the goods list inside it, are each null until their setter is called.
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

        private List<OutRepertoryGoodsListBean> outRepertoryGoodsList;

        public List<OutRepertoryGoodsListBean> getOutRepertoryGoodsList() {
            return outRepertoryGoodsList;
        }

        public void setOutRepertoryGoodsList(List<OutRepertoryGoodsListBean> outRepertoryGoodsList) {
            this.outRepertoryGoodsList = outRepertoryGoodsList;
        }

        /**
         * Has the same three fields as OutOrderInfoBean.DataBean.OutRepertoryGoodsListBean, but
         * the two are distinct types and one cannot be assigned to the other.
         */
        public static class OutRepertoryGoodsListBean {

            private String categoryName;
            private String goodsName;
            /**
             * quantity is a String, so sums or comparisons need parsing first; string order
             * differs from numeric order, as 10 sorts before 9.
             */
            private String quantity;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }
        }
    }
}
