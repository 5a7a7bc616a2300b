/*
 * Holds a result made of a text message, a boolean flag and one nested JcBrakeBean record, all
 * read and written through plain accessors with no checks. The nested record is filled on its own
 * and then attached with setJcBrake.
 */
package com.example.tmapp.bean;

public class BindGateBean {

    private String msg;
    /**
     * Starts as false, so isFlag reads false on an object whose setFlag was never called.
     */
    private boolean flag;
    /**
     * Null until setJcBrake is called, so callers must check getJcBrake for null before reading
     * any brake field.
     */
    private JcBrakeBean jcBrake;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public JcBrakeBean getJcBrake() {
        return jcBrake;
    }

    public void setJcBrake(JcBrakeBean jcBrake) {
        this.jcBrake = jcBrake;
    }

    /**
     * Static nested class that holds no reference to an outer BindGateBean. Its int and long
     * fields start at 0 and its String fields start as null.
     */
    public static class JcBrakeBean {

        private String brakeId;
        private String brakeLocate;
        private String brakeState;
        private String brakeType;
        private int cameraId;
        /**
         * Stored as a long, so values wider than 32 bits stay whole. This class fixes no unit for
         * it.
         */
        private long createTime;
        private int id;
        /**
         * Kept as an int, while CnDetailBean.RowsBean holds market_id as a String, so comparing
         * the two needs a conversion.
         */
        private int marketId;
        private String twoDimensionalCode;
        private int weightId;

        public String getBrakeId() {
            return brakeId;
        }

        public void setBrakeId(String brakeId) {
            this.brakeId = brakeId;
        }

        public String getBrakeLocate() {
            return brakeLocate;
        }

        public void setBrakeLocate(String brakeLocate) {
            this.brakeLocate = brakeLocate;
        }

        public String getBrakeState() {
            return brakeState;
        }

        public void setBrakeState(String brakeState) {
            this.brakeState = brakeState;
        }

        public String getBrakeType() {
            return brakeType;
        }

        public void setBrakeType(String brakeType) {
            this.brakeType = brakeType;
        }

        public int getCameraId() {
            return cameraId;
        }

        public void setCameraId(int cameraId) {
            this.cameraId = cameraId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMarketId() {
            return marketId;
        }

        public void setMarketId(int marketId) {
            this.marketId = marketId;
        }

        public String getTwoDimensionalCode() {
            return twoDimensionalCode;
        }

        public void setTwoDimensionalCode(String twoDimensionalCode) {
            this.twoDimensionalCode = twoDimensionalCode;
        }

        public int getWeightId() {
            return weightId;
        }

        public void setWeightId(int weightId) {
            this.weightId = weightId;
        }
    }
}
