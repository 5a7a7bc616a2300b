/*
 * Holds a two-level menu: a list of groups, each with a name and its own list of entries that pair
 * a name with a module_sign String.
 */
package com.example.tmapp.bean;

import java.util.List;

public class MenuListBean {

    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class ArrayBean {

        private String mName;
        /**
         * Each group owns its entry list, which is null until setList is called, so a group whose
         * list was never set returns null here.
         */
        private List<ListBean> list;

        /**
         * Accessor is getMName, capital M, for the field mName; the nested ListBean uses the same
         * pair of names.
         */
        public String getMName() {
            return mName;
        }

        public void setMName(String mName) {
            this.mName = mName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String mName;
            private String module_sign;

            public String getMName() {
                return mName;
            }

            public void setMName(String mName) {
                this.mName = mName;
            }

            public String getModule_sign() {
                return module_sign;
            }

            public void setModule_sign(String module_sign) {
                this.module_sign = module_sign;
            }
        }
    }
}
