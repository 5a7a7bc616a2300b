/*
 * Holds a list of type entries, each pairing a type name with a String type id.
 */
package com.example.tmapp.bean;

import java.util.List;

public class LandMarkTypeBean {

    /**
     * Named array though it is a List; null until setArray is called.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class ArrayBean {

        private String typeName;
        private String typeId;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
