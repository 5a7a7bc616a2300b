/*
 * Wraps, in the nested ListBean, a list of product lines, each with a String id, product name, int
 * weight, double unit price and int amount.
 */
package com.example.tmapp.bean;

import java.util.List;

public class OrderinfoBean {

    public static class ListBean {

        private List<ArrayBean> array;

        public List<ArrayBean> getArray() {
            return array;
        }

        public void setArray(List<ArrayBean> array) {
            this.array = array;
        }

        public static class ArrayBean {

            private String id;
            private String productName;
            /**
             * Weight is an int, so fractional weights cannot be held here.
             */
            private int productWeight;
            /**
             * Unit price is a double, so decimal prices are binary approximations; 0.1 + 0.2 gives
             * 0.30000000000000004, and totals built from it can carry such error.
             */
            private double productUnitPrice;
            /**
             * Amount is an int with no check against negative values; price times amount as
             * doubles, such as 2.5 times 4, gives 10.0.
             */
            private int productAmount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getProductWeight() {
                return productWeight;
            }

            public void setProductWeight(int productWeight) {
                this.productWeight = productWeight;
            }

            public double getProductUnitPrice() {
                return productUnitPrice;
            }

            public void setProductUnitPrice(double productUnitPrice) {
                this.productUnitPrice = productUnitPrice;
            }

            public int getProductAmount() {
                return productAmount;
            }

            public void setProductAmount(int productAmount) {
                this.productAmount = productAmount;
            }
        }
    }
}
