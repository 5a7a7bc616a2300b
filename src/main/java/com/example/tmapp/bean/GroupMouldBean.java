/*
 * Holds a two-level list in which each ArrayBean carries module_sign, mid and an is_checked flag,
 * plus its own list of ListBean children. The children have the same three fields and an
 * mparent_id. Checked state is stored separately on each level, and nothing here passes a change
 * from an ArrayBean down to its children or back up.
 */
package com.example.tmapp.bean;

import java.util.List;

public class GroupMouldBean {

    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class ArrayBean {

        /**
         * Null until setList runs.
         */
        private List<ListBean> list;
        private String module_sign;
        private boolean is_checked;
        private String mid;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getModule_sign() {
            return module_sign;
        }

        public void setModule_sign(String module_sign) {
            this.module_sign = module_sign;
        }

        /**
         * The boolean getter uses get, not is, so its name is getIs_checked.
         */
        public boolean getIs_checked() {
            return is_checked;
        }

        public void setIs_checked(boolean is_checked) {
            this.is_checked = is_checked;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public static class ListBean {

            private String module_sign;
            private boolean is_checked;
            private String mid;
            /**
             * A plain string that this class never checks against any ArrayBean mid.
             */
            private String mparent_id;

            public String getModule_sign() {
                return module_sign;
            }

            public void setModule_sign(String module_sign) {
                this.module_sign = module_sign;
            }

            public boolean getIs_checked() {
                return is_checked;
            }

            public void setIs_checked(boolean is_checked) {
                this.is_checked = is_checked;
            }

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getMparent_id() {
                return mparent_id;
            }

            public void setMparent_id(String mparent_id) {
                this.mparent_id = mparent_id;
            }
        }
    }
}
