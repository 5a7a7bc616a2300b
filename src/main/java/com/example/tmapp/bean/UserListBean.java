/*
 * Wraps, in the nested ListBean, a list of user rows, each with an int id and String roles_id,
 * name, mobile, account, account2 and roles.
 */
package com.example.tmapp.bean;

import java.util.List;

/**
 * The outer class has no fields; the list lives in UserListBean.ListBean.
 */
public class UserListBean {

    public static class ListBean {

        /**
         * Null until setRows is called; the list is kept by reference.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * id is an int, while UserInfo.ListBean has no id field at all, only parent_id.
             */
            private int id;
            /**
             * roles_id and roles are two separate Strings with nothing here keeping them in step,
             * so updating one leaves the other as it was.
             */
            private String roles_id;
            private String name;
            private String mobile;
            private String account;
            private String account2;
            private String roles;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRoles_id() {
                return roles_id;
            }

            public void setRoles_id(String roles_id) {
                this.roles_id = roles_id;
            }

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

            public String getRoles() {
                return roles;
            }

            public void setRoles(String roles) {
                this.roles = roles;
            }
        }
    }
}
