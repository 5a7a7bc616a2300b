/*
 * Wraps, in the nested ListBean, a list of order rows, each with an int id, a long create_time and
 * a code String.
 */
package com.example.tmapp.bean;

import java.util.List;

public class OrderListBean {

    public static class ListBean {

        /**
         * Null until setRows is called.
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
            /**
             * create_time is a long, so values beyond the int range, up to
             * 9,223,372,036,854,775,807, fit; it reads 0 until set.
             */
            private long create_time;
            private String code;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
