/*
 * Holds a list of markets, each with an integer id, a name and a selection flag, kept as plain
 * private fields behind getters and setters with no other logic.
 */
package com.example.tmapp.bean;

import java.util.List;

public class UserMarketBean {

    /**
     * Stays null until set; no empty list is created by default.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class ArrayBean {

        private int market_id;
        private String market_name;
        /**
         * Defaults to false when never set; its getter is named getIs_check, as the field name
         * stands.
         */
        private boolean is_check;

        public int getMarket_id() {
            return market_id;
        }

        public void setMarket_id(int market_id) {
            this.market_id = market_id;
        }

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public boolean getIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
