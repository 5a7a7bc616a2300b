/*
 * The outer class only wraps ListBean, which holds a single remark string.
 */
package com.example.tmapp.bean;

public class DeviceInfoBean {

    public static class ListBean {

        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
