/*
 * Wraps an int code, a msg and a data part. The data part's list holds rows of msrNum,
 * completeTime, merchantName and regDateTime. It has getters only, so no code in this class
 * assigns the fields.
 */
package com.example.tmapp.bean;

import java.util.List;

public class CheckHistoryBean {

    private int code;
    private String msg;
    /**
     * Reach the rows through getData().getList(), and check each step for null first.
     */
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String msrNum;
            private String completeTime;
            private String merchantName;
            private String regDateTime;

            public String getMsrNum() {
                return msrNum;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getRegDateTime() {
                return regDateTime;
            }
        }
    }
}
