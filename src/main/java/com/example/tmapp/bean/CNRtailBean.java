/*
 * Holds a list of rows made only of strings: transaction, entry_time, name, category, subject,
 * ele_id and entry_weight. Nothing here converts or checks these values, so callers must parse
 * times and weights themselves.
 */
package com.example.tmapp.bean;

import java.util.List;

public class CNRtailBean {

    /**
     * Null until setRows runs, so check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String transaction;
        private String entry_time;
        private String name;
        private String category;
        private String subject;
        private String ele_id;
        /**
         * Text, not a number, so parse it before comparing: as strings, "100" sorts before "20".
         */
        private String entry_weight;

        public String getTransaction() {
            return transaction;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getEle_id() {
            return ele_id;
        }

        public void setEle_id(String ele_id) {
            this.ele_id = ele_id;
        }

        public String getEntry_weight() {
            return entry_weight;
        }

        public void setEntry_weight(String entry_weight) {
            this.entry_weight = entry_weight;
        }
    }
}
