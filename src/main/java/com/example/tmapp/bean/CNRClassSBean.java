/*
 * Holds a selectable category list in which each ArrayBean has a string id, a category name and an
 * isselecd flag.
 */
package com.example.tmapp.bean;

import java.util.List;

public class CNRClassSBean {

    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class ArrayBean {

        /**
         * Starts false, and setting it on one entry does not clear it on any other.
         */
        private boolean isselecd;
        private String id;
        private String category;

        public boolean isIsselecd() {
            return isselecd;
        }

        public void setIsselecd(boolean isselecd) {
            this.isselecd = isselecd;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
