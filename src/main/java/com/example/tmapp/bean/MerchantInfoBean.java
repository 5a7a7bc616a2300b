/*
 * Wraps a list of merchant entries, each pairing identity and contact strings with two parallel
 * document groups, one prefixed blis and one prefixed cfs, and a nested list of device records.
 * Each document group has its own doc id, upload and expire flags, tip day count, start and end
 * times, and doc url. All values pass through plain getters and setters with no checks, conversion
 * or copying, and no field is derived from another.
 */
package com.example.tmapp.bean;

import java.util.List;

public class MerchantInfoBean {


    /**
     * Null until setList is called; setList keeps the caller's reference, so later edits to that
     * list show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The blis and cfs fields mirror each other name for name, so code handling one group can be
     * matched to the other by swapping the prefix; this class neither links nor compares the two
     * groups.
     */
    public static class ListBean {

        private String stall_number;
        private int cfs_doc_id;
        /**
         * Start and end times are Strings, not dates, so no format is enforced and comparing them
         * means parsing them first.
         */
        private String blis_start_time;
        private String sub_name;
        private String cfs_doc_url;
        /**
         * Upload and expire flags are ints with no range check; any int set is returned unchanged,
         * and an unset flag reads 0.
         */
        private int blis_upload_flag;
        private int cfs_expire_flag;
        private int blis_expire_flag;
        private String merchant_name;
        /**
         * This merchant_id is stored apart from the merchant_id in each DeviceListBean, and
         * nothing in this class keeps the two equal.
         */
        private int merchant_id;
        private String linkman_name;
        private int blis_doc_id;
        /**
         * Tip day counts are ints with no lower bound, so zero or negative values pass through
         * unchanged.
         */
        private int blis_tip_day;
        private String market_name;
        private int cfs_upload_flag;
        private String cfs_end_time;
        private int cfs_tip_day;
        private String large_name;
        private String blis_end_time;
        private String cfs_start_time;
        private String blis_doc_url;
        /**
         * headimgurl and both doc urls are plain Strings; no URL parsing or validation happens
         * here.
         */
        private String headimgurl;
        /**
         * Null until setDeviceList is called, so an entry without devices may hold either null or
         * an empty list, and readers need to handle both.
         */
        private List<DeviceListBean> deviceList;

        public String getStall_number() {
            return stall_number;
        }

        public void setStall_number(String stall_number) {
            this.stall_number = stall_number;
        }

        public int getCfs_doc_id() {
            return cfs_doc_id;
        }

        public void setCfs_doc_id(int cfs_doc_id) {
            this.cfs_doc_id = cfs_doc_id;
        }

        public String getBlis_start_time() {
            return blis_start_time;
        }

        public void setBlis_start_time(String blis_start_time) {
            this.blis_start_time = blis_start_time;
        }

        public String getSub_name() {
            return sub_name;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }

        public String getCfs_doc_url() {
            return cfs_doc_url;
        }

        public void setCfs_doc_url(String cfs_doc_url) {
            this.cfs_doc_url = cfs_doc_url;
        }

        public int getBlis_upload_flag() {
            return blis_upload_flag;
        }

        public void setBlis_upload_flag(int blis_upload_flag) {
            this.blis_upload_flag = blis_upload_flag;
        }

        public int getCfs_expire_flag() {
            return cfs_expire_flag;
        }

        public void setCfs_expire_flag(int cfs_expire_flag) {
            this.cfs_expire_flag = cfs_expire_flag;
        }

        public int getBlis_expire_flag() {
            return blis_expire_flag;
        }

        public void setBlis_expire_flag(int blis_expire_flag) {
            this.blis_expire_flag = blis_expire_flag;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public int getBlis_doc_id() {
            return blis_doc_id;
        }

        public void setBlis_doc_id(int blis_doc_id) {
            this.blis_doc_id = blis_doc_id;
        }

        public int getBlis_tip_day() {
            return blis_tip_day;
        }

        public void setBlis_tip_day(int blis_tip_day) {
            this.blis_tip_day = blis_tip_day;
        }

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public int getCfs_upload_flag() {
            return cfs_upload_flag;
        }

        public void setCfs_upload_flag(int cfs_upload_flag) {
            this.cfs_upload_flag = cfs_upload_flag;
        }

        public String getCfs_end_time() {
            return cfs_end_time;
        }

        public void setCfs_end_time(String cfs_end_time) {
            this.cfs_end_time = cfs_end_time;
        }

        public int getCfs_tip_day() {
            return cfs_tip_day;
        }

        public void setCfs_tip_day(int cfs_tip_day) {
            this.cfs_tip_day = cfs_tip_day;
        }

        public String getLarge_name() {
            return large_name;
        }

        public void setLarge_name(String large_name) {
            this.large_name = large_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
        public String getBlis_end_time() {
            return blis_end_time;
        }

        public void setBlis_end_time(String blis_end_time) {
            this.blis_end_time = blis_end_time;
        }

        public String getCfs_start_time() {
            return cfs_start_time;
        }

        public void setCfs_start_time(String cfs_start_time) {
            this.cfs_start_time = cfs_start_time;
        }

        public String getBlis_doc_url() {
            return blis_doc_url;
        }

        public void setBlis_doc_url(String blis_doc_url) {
            this.blis_doc_url = blis_doc_url;
        }

        /**
         * Returns the stored list reference, so changes made through it alter this entry's device
         * list directly.
         */
        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        /**
         * Unlike the parent's String times, create_time here is a long; this class sets no unit
         * for it.
         */
        public static class DeviceListBean {

            private long create_time;
            /**
             * openId uses camel case while the sibling fields use underscores, so accessor names
             * differ in style: getOpenId versus getDevice_id.
             */
            private String openId;
            private String device_id;
            private String label_number;
            private String remark;
            /**
             * id and merchant_id are primitive ints and read 0 before their setters run.
             */
            private int id;
            private int merchant_id;
            private String mobile_number;
            /**
             * A primitive boolean, so a device reads as not deleted until setDel_flag(true) is
             * called; its getter uses the boolean form isDel_flag.
             */
            private boolean del_flag;

            public boolean isDel_flag() {
                return del_flag;
            }
            public void setDel_flag(boolean del_flag) {
                this.del_flag = del_flag;
            }
            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }
            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getOpenId() {
                return openId;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public String getLabel_number() {
                return label_number;
            }

            public void setLabel_number(String label_number) {
                this.label_number = label_number;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(int merchant_id) {
                this.merchant_id = merchant_id;
            }

            /**
             * mobile_number is a String, keeping any leading zeros or plus sign exactly as given.
             */
            public String getMobile_number() {
                return mobile_number;
            }

            public void setMobile_number(String mobile_number) {
                this.mobile_number = mobile_number;
            }
        }
    }
}
