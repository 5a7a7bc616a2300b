/*
 * Holds three money amounts as Strings whose getters return "0" for null. An unset amount such as
 * otherAmount therefore parses as 0 instead of failing.
 */
package com.example.tmapp.bean;

public class CarPayTypeBean {

    private String goodsAmount;
    private String otherAmount;
    private String totalCost;

    public String getGoodsAmount() {
        return goodsAmount==null?"0":goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getOtherAmount() {
        return otherAmount==null?"0":otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getTotalCost() {
        return totalCost==null?"0":totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
