/*
 * Holds an int code, a msg and a data object describing one order: int orderId, order code,
 * creation time, merchant name, phone, and a list of goods entries with category, name and
 * quantity.
 */
package com.example.tmapp.bean;

import java.util.List;

/**
 * Getters only, with private fields, so the structure is read-only to ordinary callers and fields
 * stay null or 0 unless filled by reflection.
 */
public class OutOrderInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int orderId;
        private String orderCode;
        private String createTime;
        private String merchantName;
        private String phone;
        /**
         * The goods list is null unless filled, and getData itself may return null, so reach it
         * with a check at each level.
         */
        private List<OutRepertoryGoodsListBean> outRepertoryGoodsList;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getPhone() {
            return phone;
        }

        public List<OutRepertoryGoodsListBean> getOutRepertoryGoodsList() {
            return outRepertoryGoodsList;
        }

        public static class OutRepertoryGoodsListBean {

            private String categoryName;
            private String goodsName;
            private String quantity;

            public String getCategoryName() {
                return categoryName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
