/*
 * Holds a replaceable list of entries; each entry takes a Class, an int, a name and mprant_id in
 * its constructor and exposes them through getters only.
 */
package com.example.tmapp.bean;

import java.util.List;

public class GridViewBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * No setters exist, so each field keeps its constructor value for the life of the entry.
     */
    public static class ListBean {
        private Class activityId;
        private int imageId;
        private String name;
        private String mprant_id;

        public ListBean(Class activityId, int imageId, String name, String mprant_id) {
            this.activityId = activityId;
            this.imageId = imageId;
            this.name = name;
            this.mprant_id = mprant_id;
        }

        public Class getActivityId() {
            return activityId;
        }

        public int getImageId() {
            return imageId;
        }

        public String getName() {
            return name;
        }

        public String getMprant_id() {
            return mprant_id;
        }
    }
}
