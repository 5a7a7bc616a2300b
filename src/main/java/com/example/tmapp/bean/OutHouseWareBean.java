/*
 * Holds an int code, a msg and a data object with a store name String and an int store id, exposed
 * through getters only.
 */
package com.example.tmapp.bean;

public class OutHouseWareBean {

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

        private String storeName;
        private int storeId;

        public String getStoreName() {
            return storeName;
        }

        public int getStoreId() {
            return storeId;
        }
    }
}
