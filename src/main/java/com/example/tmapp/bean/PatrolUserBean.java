/*
 * Holds a list of users, each with a String id and name plus a selection flag.
 */
package com.example.tmapp.bean;

import java.util.List;

public class PatrolUserBean {

    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class ArrayBean {

        private String id;
        private String name;
        /**
         * isChecked is a public field with no accessor, read and written directly; it starts
         * false.
         */
        public boolean isChecked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
