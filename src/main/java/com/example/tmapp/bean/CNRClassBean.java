/*
 * Holds goodsClassify, a list of entries that each carry a code, a subject and a selection flag,
 * isselecd, which can be toggled through its setter.
 */
package com.example.tmapp.bean;

import java.util.List;

public class CNRClassBean {

    private List<GoodsClassifyBean> goodsClassify;

    public List<GoodsClassifyBean> getGoodsClassify() {
        return goodsClassify;
    }

    public void setGoodsClassify(List<GoodsClassifyBean> goodsClassify) {
        this.goodsClassify = goodsClassify;
    }

    public static class GoodsClassifyBean {

        /**
         * Starts false on every entry until set.
         */
        private boolean isselecd;
        private String code;
        private String subject;

        public boolean isIsselecd() {
            return isselecd;
        }

        public void setIsselecd(boolean isselecd) {
            this.isselecd = isselecd;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
