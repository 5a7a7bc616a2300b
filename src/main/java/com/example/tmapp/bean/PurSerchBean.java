package com.example.tmapp.bean;

import java.io.Serializable;

/**
 * Carries four search inputs as Serializable strings, and no getter ever returns null: each turns
 * a null field into the empty string, so callers can concatenate or call methods on the result
 * without a null check.
 */
public class PurSerchBean implements Serializable {
    private String serchinfo;
    private String starttime;
    private String endtime;
    private String radiobtntype;

    public String getEndtime() {
        return endtime==null?"":endtime;
    }

    /**
     * Setters store null unchanged and only reads mask it, so through the getters an unset field
     * looks the same as one set to "".
     */
    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getRadiobtntype() {
        return radiobtntype==null?"":radiobtntype;
    }

    public void setRadiobtntype(String radiobtntype) {
        this.radiobtntype = radiobtntype;
    }

    public String getSerchinfo() {
        return serchinfo==null?"":serchinfo;
    }

    public void setSerchinfo(String serchinfo) {
        this.serchinfo = serchinfo;
    }

    public String getStarttime() {
        return starttime==null?"":starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
