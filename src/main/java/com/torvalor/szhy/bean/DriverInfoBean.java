/*
 * Holds the driver's profile fields, read by getters; only phone and complete have setters, so
 * local code can update those two while the rest stay as parsed.
 */
package com.torvalor.szhy.bean;

import java.io.Serializable;

/**
 * The driver's profile, stored as JSON under "driver_info" and passed in Intents.
 */
public class DriverInfoBean implements Serializable {

    private String name;
    private String photo;
    private String phone;
    private String type;
    private String code;
    private String money;
    private String ID_code;
    private String first_time;
    /**
     * sex, status, complete and model are int codes whose meanings are not defined in this class.
     */
    private int sex;
    private int status;
    private int complete;
    private int model;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getMoney() {
        return money;
    }

    public String getID_code() {
        return ID_code;
    }

    public String getFirst_time() {
        return first_time;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getComplete() {
        return complete;
    }

    /**
     * Changes only this object; any stored copy keeps the old value until it is written again.
     */
    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getModel() {
        return model;
    }
}
