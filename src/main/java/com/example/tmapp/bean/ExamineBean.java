/*
 * Holds one record's names, user, a time string and a numeric landmark id, with plain getters and
 * setters and no logic.
 */
package com.example.tmapp.bean;

public class ExamineBean {

    private String typeName;
    /**
     * The only non-String field. As a primitive long it reads 0 until setLandmarkId is called, so
     * a stored 0 cannot be told apart from an unset id.
     */
    private long landmarkId;
    private String userName;
    /**
     * Read and written through getCTime and setCTime; the field itself starts with a lowercase c.
     */
    private String cTime;
    private String landmarkName;
    private String marketName;

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getLandmarkName() {
        return landmarkName;
    }

    public void setLandmarkName(String landmarkName) {
        this.landmarkName = landmarkName;
    }

    public long getLandmarkId() {
        return landmarkId;
    }

    public void setLandmarkId(long landmarkId) {
        this.landmarkId = landmarkId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCTime() {
        return cTime;
    }

    public void setCTime(String cTime) {
        this.cTime = cTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
