/*
 * Wraps, inside the nested ListBean, a list of market entries, each made of a market id and a
 * market name, both Strings.
 */
package com.example.tmapp.bean;

import java.util.List;

/**
 * The outer class has no fields or methods; only the nested ListBean and its ArrayBean carry data.
 */
public class MarketBean {

    public static class ListBean {

        private List<ArrayBean> array;

        public List<ArrayBean> getArray() {
            return array;
        }

        public void setArray(List<ArrayBean> array) {
            this.array = array;
        }

        public static class ArrayBean {

            private String market_id;
            private String market_name;

            public String getMarket_id() {
                return market_id;
            }

            public void setMarket_id(String market_id) {
                this.market_id = market_id;
            }

            public String getMarket_name() {
                return market_name;
            }

            public void setMarket_name(String market_name) {
                this.market_name = market_name;
            }
        }
    }
}
