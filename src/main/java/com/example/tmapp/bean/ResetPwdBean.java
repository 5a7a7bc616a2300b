/*
 * Wraps, in the nested ListBean, a single default_pwd String; the outer class holds nothing.
 */
package com.example.tmapp.bean;

public class ResetPwdBean {

    public static class ListBean {

        private String default_pwd;

        public String getDefault_pwd() {
            return default_pwd;
        }

        public void setDefault_pwd(String default_pwd) {
            this.default_pwd = default_pwd;
        }
    }
}
