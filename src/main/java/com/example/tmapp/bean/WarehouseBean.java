/*
 * Models a reply made of a numeric code, a message and a data object. The data object describes
 * one item through state, merchant, category, subcategory and origin texts, plus a list of spec
 * rows. Every field has a getter but no setter, so instances get values only by reflection, such
 * as a JSON parser filling the private fields.
 */
package com.example.tmapp.bean;

import java.util.List;

public class WarehouseBean {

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

        private String whinState;
        private String merchantName;
        private String msrNum;
        private String category;
        private String subCategory;
        private String origin;
        /**
         * Null when the data carries no list; each row keeps unit, specs, number and weight as
         * unparsed strings.
         */
        private List<ToAuditSpecsListBean> toAuditSpecsList;

        public String getWhinState() {
            return whinState;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMsrNum() {
            return msrNum;
        }

        public String getCategory() {
            return category;
        }

        public String getSubCategory() {
            return subCategory;
        }

        public String getOrigin() {
            return origin;
        }

        public List<ToAuditSpecsListBean> getToAuditSpecsList() {
            return toAuditSpecsList;
        }

        public static class ToAuditSpecsListBean {

            private String unit;
            private String specs;
            private String number;
            /**
             * Numbers stay text here, so a weight such as "1.5" must be parsed by the caller
             * before any arithmetic.
             */
            private String weight;

            public String getUnit() {
                return unit;
            }

            public String getSpecs() {
                return specs;
            }

            public String getNumber() {
                return number;
            }

            public String getWeight() {
                return weight;
            }
        }
    }
}
