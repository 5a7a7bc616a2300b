/*
 * Holds one record's settings as mutable fields with plain getters and setters, mixing text fields
 * with numeric ids. Primitive fields start at 0 and String fields at null until set, and no getter
 * substitutes a default.
 */
package com.example.tmapp.bean;

public class GateInfoBean {

    private String brake_id;
    private String brake_locate;
    private String brake_state;
    private String brake_type;
    /**
     * camera_id, market_id, user_id, weight_id and id are ints, so a value of 0 cannot be told
     * apart from one never set. Callers that treat 0 as a real id must account for this.
     */
    private int camera_id;
    /**
     * A long holding a time value; this class does not fix its unit or epoch, and it reads 0 until
     * setCreate_time is called.
     */
    private long create_time;
    private String gate_type;
    /*门岗序号*/
    private int id;
    /**
     * Kept as a String, not a boolean, so its values are whatever the writer used; nothing here
     * maps it to true or false.
     */
    private String is_bind_device;
    /*市场序号*/
    private int market_id;
    /*二维码*/
    private String two_dimensional_code;
    private int user_id;
    private int weight_id;

    public String getIs_bind_device() {
        return is_bind_device;
    }

    public void setIs_bind_device(String is_bind_device) {
        this.is_bind_device = is_bind_device;
    }

    public String getGate_type() {
        return gate_type;
    }

    public void setGate_type(String gate_type) {
        this.gate_type = gate_type;
    }

    public String getBrake_type() {
        return brake_type;
    }

    public void setBrake_type(String brake_type) {
        this.brake_type = brake_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getWeight_id() {
        return weight_id;
    }

    public void setWeight_id(int weight_id) {
        this.weight_id = weight_id;
    }

    public String getBrake_locate() {
        return brake_locate;
    }

    public void setBrake_locate(String brake_locate) {
        this.brake_locate = brake_locate;
    }

    public int getCamera_id() {
        return camera_id;
    }

    public void setCamera_id(int camera_id) {
        this.camera_id = camera_id;
    }

    public int getMarket_id() {
        return market_id;
    }

    public void setMarket_id(int market_id) {
        this.market_id = market_id;
    }

    public String getTwo_dimensional_code() {
        return two_dimensional_code;
    }

    public void setTwo_dimensional_code(String two_dimensional_code) {
        this.two_dimensional_code = two_dimensional_code;
    }

    public String getBrake_state() {
        return brake_state;
    }

    public void setBrake_state(String brake_state) {
        this.brake_state = brake_state;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrake_id() {
        return brake_id;
    }

    public void setBrake_id(String brake_id) {
        this.brake_id = brake_id;
    }
}
