/*
 * Holds a list of rows, each with string fields serial_number_set, entry_time, opt_name, car_no,
 * ele_id and empty_weight. Every value is a string, including the time and the weight, so any
 * arithmetic or date handling must parse it first.
 */
package com.example.tmapp.bean;

import java.util.List;

public class CLDetailBean {

    /**
     * Null until setRows runs, since there is no empty-list default.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String serial_number_set;
        private String entry_time;
        private String opt_name;
        private String car_no;
        private String ele_id;
        /**
         * Kept as text, so parse it before comparing or summing: as strings, "10" sorts before
         * "9".
         */
        private String empty_weight;

        public String getSerial_number_set() {
            return serial_number_set;
        }

        public void setSerial_number_set(String serial_number_set) {
            this.serial_number_set = serial_number_set;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getOpt_name() {
            return opt_name;
        }

        public void setOpt_name(String opt_name) {
            this.opt_name = opt_name;
        }

        public String getCar_no() {
            return car_no;
        }

        public void setCar_no(String car_no) {
            this.car_no = car_no;
        }

        public String getEle_id() {
            return ele_id;
        }

        public void setEle_id(String ele_id) {
            this.ele_id = ele_id;
        }

        public String getEmpty_weight() {
            return empty_weight;
        }

        public void setEmpty_weight(String empty_weight) {
            this.empty_weight = empty_weight;
        }
    }
}
