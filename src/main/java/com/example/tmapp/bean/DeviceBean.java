/*
 * The outer class only wraps ListBean, which carries a list of device rows plus an int total. Each
 * row ties a device_id and dev_state to an info_id, a merchant_name, a stall_number, a headimgurl
 * and a separate state string. All row fields except info_id are strings.
 */
package com.example.tmapp.bean;

import java.util.List;

public class DeviceBean {

    public static class ListBean {

        /**
         * Null until setRows runs.
         */
        private List<RowsBean> rows;
        /**
         * Set independently of rows, and nothing here keeps it equal to rows.size().
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsBean {

            /**
             * state and dev_state are distinct strings, and this class does not relate one to the
             * other.
             */
            private String state;
            /**
             * The only int in a row, and 0 when never set.
             */
            private int info_id;
            private String headimgurl;
            private String merchant_name;
            private String stall_number;
            private String dev_state;
            private String device_id;

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getInfo_id() {
                return info_id;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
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

            public String getDev_state() {
                return dev_state;
            }

            public void setDev_state(String dev_state) {
                this.dev_state = dev_state;
            }

            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }
        }
    }
}
