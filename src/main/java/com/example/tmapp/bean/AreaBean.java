/*
 * Holds a list of area entries, each with an int id, a sub_category name and a first_letter. It
 * also provides a comparator that orders entries by that letter.
 */
package com.example.tmapp.bean;

import java.util.Comparator;
import java.util.List;

public class AreaBean {

    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class ArrayBean {

        /**
         * An int, unlike the string ids of the other list beans, and 0 when never set.
         */
        private int id;
        private String sub_category;
        private String first_letter;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSub_category() {
            return sub_category;
        }

        public void setSub_category(String sub_category) {
            this.sub_category = sub_category;
        }

        public String getFirst_letter() {
            return first_letter;
        }

        public void setFirst_letter(String first_letter) {
            this.first_letter = first_letter;
        }

        /**
         * 按照首字母排序
         */
        public static class ComparatorPY implements Comparator<ArrayBean> {

            @Override
            public int compare(ArrayBean o1, ArrayBean o2) {
                // Case-insensitive, so "a" and "A" compare equal and "A" sorts before "b". A null
                // first_letter on either side throws NullPointerException.
                return o1.first_letter.compareToIgnoreCase(o2.first_letter);
            }
        }
    }
}
