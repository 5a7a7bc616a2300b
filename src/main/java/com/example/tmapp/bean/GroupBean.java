/*
 * The outer class only wraps ListBean, which holds group rows, each with an int id, a name and an
 * int group_num.
 */
package com.example.tmapp.bean;

import java.util.List;

public class GroupBean {

    public static class ListBean {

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

            private int id;
            private String name;
            /**
             * Defaults to 0, as id does, when never set, and nothing here ties it to any list
             * size.
             */
            private int group_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGroup_num() {
                return group_num;
            }

            public void setGroup_num(int group_num) {
                this.group_num = group_num;
            }
        }
    }
}
