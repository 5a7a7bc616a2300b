/*
 * Holds a list of entries, each carrying only a linkManName String.
 */
package com.example.tmapp.bean;

import java.util.List;

public class MerNameListBean {

    /**
     * Null until setArray is called; the given list is kept by reference.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class ArrayBean {

        private String linkManName;

        public String getLinkManName() {
            return linkManName;
        }

        public void setLinkManName(String linkManName) {
            this.linkManName = linkManName;
        }
    }
}
