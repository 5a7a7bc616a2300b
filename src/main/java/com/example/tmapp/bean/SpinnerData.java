/*
 * Pairs a fixed id with a display value.
 */
package com.example.tmapp.bean;

public class SpinnerData {

    private String id;
    private String value;

    public SpinnerData(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String GetID() {
        return id;
    }

    public String GetValue() {
        return value;
    }

    /**
     * Shows value, not id, wherever the object is turned into text.
     */
    @Override
    public String toString() {
        return value;
    }
}
