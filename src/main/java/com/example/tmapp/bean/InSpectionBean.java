/*
 * Holds a list of row records, each with an int id and String fields for a publish id, type name,
 * period type, user names, publish time and a creation time.
 */
package com.example.tmapp.bean;

import java.io.Serializable;
import java.util.List;

public class InSpectionBean {

    /**
     * Null until setRows is called; the list passed in is kept by reference.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Shares the simple name RowsBean with nested classes in other beans of this package, so
     * references need the outer class name, as in InSpectionBean.RowsBean.
     */
    public static class RowsBean implements Serializable {

        private String publishId;
        private int id;
        private String type_name;
        private String periodType;
        /**
         * userNames is a single String; nothing here splits it into separate names.
         */
        private String userNames;
        private String publishTime;
        private String ctime;

        public String getPublishId() {
            return publishId;
        }

        public void setPublishId(String publishId) {
            this.publishId = publishId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getPeriodType() {
            return periodType;
        }

        public void setPeriodType(String periodType) {
            this.periodType = periodType;
        }

        public String getUserNames() {
            return userNames;
        }

        public void setUserNames(String userNames) {
            this.userNames = userNames;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
