/*
 * The outer class only wraps ListBean, a row with a boolean flag, an int type and an int id.
 */
package com.example.tmapp.bean;

public class BindDeviceBean {

    public static class ListBean {

        /**
         * Defaults to false, and type and id default to 0, until a setter runs.
         */
        private boolean flag;
        private int type;
        private int id;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
