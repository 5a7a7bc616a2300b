/*
 * The outer class only wraps ListBean: four string fields, uNo, dNo, key and lock, each with a
 * plain accessor pair.
 */
package com.example.tmapp.bean;

public class GetDESBean {

    public static class ListBean {

        private String uNo;
        private String dNo;
        private String key;
        private String lock;

        /**
         * The accessor names capitalise the second letter, getUNo and getDNo, while the fields are
         * uNo and dNo.
         */
        public String getUNo() {
            return uNo;
        }

        public void setUNo(String uNo) {
            this.uNo = uNo;
        }

        public String getDNo() {
            return dNo;
        }

        public void setDNo(String dNo) {
            this.dNo = dNo;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getLock() {
            return lock;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }
    }
}
