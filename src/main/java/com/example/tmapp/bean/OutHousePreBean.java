/*
 * Holds an int code, a msg and a data object with name, phone, idCard and perNum Strings, all
 * read-only.
 */
package com.example.tmapp.bean;

/**
 * With private fields and no setters, values can only arrive by reflection; otherwise the getters
 * return null or 0.
 */
public class OutHousePreBean {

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

        private String name;
        private String phone;
        private String idCard;
        private String perNum;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getPerNum() {
            return perNum;
        }
    }
}
