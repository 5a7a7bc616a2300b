/*
 * Pairs a boolean flag with a car_no string, and flag is false until set.
 */
package com.example.tmapp.bean;

public class GoHeadBean {

    private boolean flag;
    private String car_no;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }
}
