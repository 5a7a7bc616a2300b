/*
 * Wraps, in the nested ListBean, one user's name, mobile, roles, account and account2 Strings and
 * an int parent_id.
 */
package com.example.tmapp.bean;

public class UserInfo {

    public static class ListBean {

        private String name;
        private String mobile;
        /**
         * roles is one String; nothing here splits it into separate role entries or links it to
         * RoleBean.
         */
        private String roles;
        private String account;
        /**
         * account2 sits beside account with no rule here linking the two.
         */
        private String account2;
        /**
         * parent_id is an int, 0 until set, so an unset value reads the same as an id of 0.
         */
        private int parent_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRoles() {
            return roles;
        }

        public void setRoles(String roles) {
            this.roles = roles;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccount2() {
            return account2;
        }

        public void setAccount2(String account2) {
            this.account2 = account2;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }
}
