/*
 * Holds a list of contract rows with id, marketId, agreementType, agreementFounder, agreementId,
 * contractState, starttime, endtime and daysRemaining, all stored as strings. It shares several
 * field names with ContractInfoBean but carries no tenant or url data.
 */
package com.example.tmapp.bean;

import java.util.List;

public class ContractlisBean {

    /**
     * Null until setRows runs.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * id and agreementId are separate fields, and neither is derived from the other here.
         */
        private String id;
        private String marketId;
        private String agreementType;
        private String agreementFounder;
        private String agreementId;
        private String contractState;
        private String starttime;
        private String endtime;
        /**
         * A string, so parse it before any numeric check; for example, "30" compares below "4" as
         * text.
         */
        private String daysRemaining;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMarketId() {
            return marketId;
        }

        public void setMarketId(String marketId) {
            this.marketId = marketId;
        }

        public String getAgreementType() {
            return agreementType;
        }

        public void setAgreementType(String agreementType) {
            this.agreementType = agreementType;
        }

        public String getAgreementFounder() {
            return agreementFounder;
        }

        public void setAgreementFounder(String agreementFounder) {
            this.agreementFounder = agreementFounder;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }

        public String getContractState() {
            return contractState;
        }

        public void setContractState(String contractState) {
            this.contractState = contractState;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getDaysRemaining() {
            return daysRemaining;
        }

        public void setDaysRemaining(String daysRemaining) {
            this.daysRemaining = daysRemaining;
        }
    }
}
