/*
 * Holds a list of row records whose fields, id included, are all Strings: landmark name, id, id
 * description, type id and type name, and a market name.
 */
package com.example.tmapp.bean;

import java.io.Serializable;
import java.util.List;

public class LandMarkBean {

    /**
     * Null until setRows is called; getRows hands back the stored reference, so changes to the
     * list are seen by every holder of it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable with the default, computed serialVersionUID, so changing the field set alters
     * it; all fields are Strings.
     */
    public static class RowsBean implements Serializable {

        private String landmarkName;
        private String typeName;
        private String landmarkId;
        private String marketName;
        private String landmarkIdDesc;
        private String landmarkTypeId;
        /**
         * id is a String here, while the RowsBean classes of InSOldListBean and InSpectionBean
         * keep id as an int, so ids cannot be compared across them without conversion.
         */
        private String id;

        public String getLandmarkName() {
            return landmarkName;
        }

        public void setLandmarkName(String landmarkName) {
            this.landmarkName = landmarkName;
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

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public String getLandmarkIdDesc() {
            return landmarkIdDesc;
        }

        public void setLandmarkIdDesc(String landmarkIdDesc) {
            this.landmarkIdDesc = landmarkIdDesc;
        }

        public String getLandmarkTypeId() {
            return landmarkTypeId;
        }

        public void setLandmarkTypeId(String landmarkTypeId) {
            this.landmarkTypeId = landmarkTypeId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
