/*
 * Holds a list of roles, each with a String id and name and a check flag.
 */
package com.example.tmapp.bean;

import java.util.List;

public class RoleBean {

    /**
     * Named data though it is a List; null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String roleId;
        private String roleName;
        /**
         * check starts false and is read through isCheck, the boolean accessor form.
         */
        private boolean check;

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
