/*
 * Wraps, in the nested ListBean, an int total and a list of merchant rows, each with an int id,
 * name, stall number, head image URL String, two int flags and two int day counts.
 */
package com.example.tmapp.bean;

import java.util.List;

/**
 * The outer class carries nothing; all data lives in MerchantBean.ListBean.
 */
public class MerchantBean {

    public static class ListBean {

        /**
         * total is stored apart from rows, and nothing here keeps it equal to rows.size(); a total
         * of 25 can sit beside a list of 10 rows.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private int merchant_id;
            /**
             * headimgurl is kept as a raw String; nothing here checks that it is non-null or a
             * valid URL.
             */
            private String headimgurl;
            private String merchant_name;
            private String stall_number;
            /**
             * The two upload flags are plain ints with no range check, so any int value is stored
             * as given; both read 0 until set.
             */
            private int blis_upload_flag;
            private int cfs_upload_flag;
            /**
             * The two tip_day counts are ints, also 0 until set, and no code here ties them to the
             * flags above.
             */
            private int blis_tip_day;
            private int cfs_tip_day;

            public int getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(int merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public String getStall_number() {
                return stall_number;
            }

            public void setStall_number(String stall_number) {
                this.stall_number = stall_number;
            }

            public int getBlis_upload_flag() {
                return blis_upload_flag;
            }

            public void setBlis_upload_flag(int blis_upload_flag) {
                this.blis_upload_flag = blis_upload_flag;
            }

            public int getCfs_upload_flag() {
                return cfs_upload_flag;
            }

            public void setCfs_upload_flag(int cfs_upload_flag) {
                this.cfs_upload_flag = cfs_upload_flag;
            }

            public int getBlis_tip_day() {
                return blis_tip_day;
            }

            public void setBlis_tip_day(int blis_tip_day) {
                this.blis_tip_day = blis_tip_day;
            }

            public int getCfs_tip_day() {
                return cfs_tip_day;
            }

            public void setCfs_tip_day(int cfs_tip_day) {
                this.cfs_tip_day = cfs_tip_day;
            }
        }
    }
}
