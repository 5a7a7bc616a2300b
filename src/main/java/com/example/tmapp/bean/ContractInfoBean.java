/*
 * Holds one contract's details as strings: agreementId and agreementType, tenant and
 * tenant_id_card, contract, start and end times, contractState, name and daysRemaining, plus a
 * list of url entries. Every scalar field is a String, so dates and day counts need parsing before
 * use.
 */
package com.example.tmapp.bean;

import java.util.List;

public class ContractInfoBean {

    private String agreementId;
    private String agreementType;
    private String tenant;
    /**
     * Stored exactly as given, with no format check in this class.
     */
    private String tenant_id_card;
    private String contracttime;
    private String starttime;
    private String endtime;
    private String contractState;
    private String name;
    /**
     * Text rather than a number, so parse it before comparing: as strings, "9" sorts after "10".
     */
    private String daysRemaining;
    /**
     * Null until setUrls runs. Each UrlsBean wraps one url string.
     */
    private List<UrlsBean> urls;

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getTenant_id_card() {
        return tenant_id_card;
    }

    public void setTenant_id_card(String tenant_id_card) {
        this.tenant_id_card = tenant_id_card;
    }

    public String getContracttime() {
        return contracttime;
    }

    public void setContracttime(String contracttime) {
        this.contracttime = contracttime;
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

    public String getContractState() {
        return contractState;
    }

    public void setContractState(String contractState) {
        this.contractState = contractState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(String daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public List<UrlsBean> getUrls() {
        return urls;
    }

    public void setUrls(List<UrlsBean> urls) {
        this.urls = urls;
    }

    /**
     * Single-field wrapper around one url text.
     */
    public static class UrlsBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
