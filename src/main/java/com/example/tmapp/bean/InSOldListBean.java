/*
 * Holds a list of row records, each carrying an int id, a free-text description, type and landmark
 * names, a user name, a time string and two int status codes, through plain getters and setters.
 */
package com.example.tmapp.bean;

import java.io.Serializable;
import java.util.List;

public class InSOldListBean {

    /**
     * Stays null until setRows is called; getRows returns the same list reference and never
     * substitutes an empty list, so callers must null-check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Implements Serializable without a serialVersionUID, so the default one is computed from the
     * class shape and changes if fields are added or removed; every field is an int or a String.
     */
    public static class RowsBean implements Serializable {

        private int id;
        private String abnormalDesc;
        private String typeName;
        private String landmarkId;
        private String landmarkName;
        private String userName;
        private String cTime;
        private int state;
        private int disposeState;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAbnormalDesc() {
            return abnormalDesc;
        }

        public void setAbnormalDesc(String abnormalDesc) {
            this.abnormalDesc = abnormalDesc;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getLandmarkId() {
            return landmarkId;
        }

        public void setLandmarkId(String landmarkId) {
            this.landmarkId = landmarkId;
        }

        public String getLandmarkName() {
            return landmarkName;
        }

        public void setLandmarkName(String landmarkName) {
            this.landmarkName = landmarkName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Accessor is named getcTime, with a lowercase c after get, and must be called by that
         * exact name.
         */
        public String getcTime() {
            return cTime;
        }

        public void setcTime(String cTime) {
            this.cTime = cTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getDisposeState() {
            return disposeState;
        }

        public void setDisposeState(int disposeState) {
            this.disposeState = disposeState;
        }
    }
}
