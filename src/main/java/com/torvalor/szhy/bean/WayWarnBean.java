/*
 * Pairs a fixed value text with a check flag that starts false; setCheck changes it in place.
 */
package com.torvalor.szhy.bean;

/**
 * One road-condition choice on the road-warning screen.
 */
public class WayWarnBean extends ItemType {

    private String value;
    private boolean check;

    public WayWarnBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
