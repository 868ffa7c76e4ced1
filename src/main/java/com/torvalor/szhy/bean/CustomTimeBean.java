/*
 * Has no constructor or setter, so time is filled only by deserialization.
 */
package com.torvalor.szhy.bean;

/**
 * A time label row in the customer-service chat.
 */
public class CustomTimeBean extends ItemType {

    private String time;

    public String getTime() {
        return time;
    }
}
