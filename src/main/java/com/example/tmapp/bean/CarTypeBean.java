/*
 * Holds a list of car-type entries, each a string id with its car_type text.
 */
package com.example.tmapp.bean;

import java.util.List;

public class CarTypeBean {

    /**
     * Null until setArray runs.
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
        private String car_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }
    }
}
