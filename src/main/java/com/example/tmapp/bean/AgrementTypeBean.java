/*
 * Plain holder for a list of agreement-type entries, each pairing a string id with an
 * agreement_type text.
 */
package com.example.tmapp.bean;

import java.util.List;

public class AgrementTypeBean {

    /**
     * Null until setArray runs, so callers reading getArray must handle null.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class ArrayBean {

        private String id;
        private String agreement_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAgreement_type() {
            return agreement_type;
        }

        public void setAgreement_type(String agreement_type) {
            this.agreement_type = agreement_type;
        }
    }
}
