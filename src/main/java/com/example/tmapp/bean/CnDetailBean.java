/*
 * Carries one page of list results in the same outer shape as CLCDetailBean: a message, a state,
 * paging values and a list of rows, here with its own RowsBean of nineteen fields. Every value is
 * a String and no getter handles null, so parsing numbers and checking for null fall to the
 * caller. The rows list is stored and returned by reference.
 */
package com.example.tmapp.bean;

import java.util.List;

public class CnDetailBean {
    private String msg;
    /**
     * No relation among total, pages, pageSize and pageNum is enforced. To tell whether more pages
     * remain, a caller must parse and compare them as numbers. For example, "10" sorts before "9"
     * as text, so comparing pageNum "10" against pages "9" as strings gives the wrong answer.
     */
    private String total;
    private String pages;
    private String pageSize;
    private String state;
    private String pageNum;
    /**
     * Null until setRows is called, so a page given setRows(new ArrayList<>()) differs from one
     * whose rows were never set.
     */
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row record, separate from the outer page object. It shares its simple name
     * with CLCDetailBean.RowsBean but is a different type with different fields, so the two cannot
     * be swapped.
     */
    public static class RowsBean {

        /**
         * price and price_deal are separate text fields and neither is copied into the other, so
         * setting one leaves the other unchanged.
         */
        private String price;
        private String name;
        private String merchant_name;
        private String linkman_name;
        private String price_deal;
        private String entry_time;
        private String ele_id;
        /**
         * weight, entry_weight and exit_weight are stored independently, and weight is not
         * computed from the other two here.
         */
        private String weight;
        private String exit_weight;
        private String good;
        private String id;
        private String market_name;
        /**
         * Text taken as given, with no set of allowed values checked.
         */
        private String transaction_write_card_type;
        /**
         * A String here, whereas BindGateBean.JcBrakeBean keeps marketId as an int, so matching
         * the two needs a conversion.
         */
        private String market_id;
        /**
         * Stored as given and not computed from weight, price or price_deal, so callers that
         * change those must keep this in step themselves.
         */
        private String order_amount;
        private String transaction_card_serial_number;
        private String entry_weight;
        private String linkman_phone_mobile;
        private String exit_time;


        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getPrice_deal() {
            return price_deal;
        }

        public void setPrice_deal(String price_deal) {
            this.price_deal = price_deal;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getTransaction_write_card_type() {
            return transaction_write_card_type;
        }

        public void setTransaction_write_card_type(String transaction_write_card_type) {
            this.transaction_write_card_type = transaction_write_card_type;
        }

        public String getEle_id() {
            return ele_id;
        }

        public void setEle_id(String ele_id) {
            this.ele_id = ele_id;
        }

        public String getLinkman_phone_mobile() {
            return linkman_phone_mobile;
        }

        public void setLinkman_phone_mobile(String linkman_phone_mobile) {
            this.linkman_phone_mobile = linkman_phone_mobile;
        }

        public String getMarket_id() {
            return market_id;
        }

        public void setMarket_id(String market_id) {
            this.market_id = market_id;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getTransaction_card_serial_number() {
            return transaction_card_serial_number;
        }

        public void setTransaction_card_serial_number(String transaction_card_serial_number) {
            this.transaction_card_serial_number = transaction_card_serial_number;
        }

        public String getGood() {
            return good;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public String getEntry_weight() {
            return entry_weight;
        }

        public void setEntry_weight(String entry_weight) {
            this.entry_weight = entry_weight;
        }

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public String getExit_time() {
            return exit_time;
        }

        public void setExit_time(String exit_time) {
            this.exit_time = exit_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExit_weight() {
            return exit_weight;
        }

        public void setExit_weight(String exit_weight) {
            this.exit_weight = exit_weight;
        }

    }
}
