/*
 * Adds an untyped data value and a float time to BaseBean; callers must check data's class before
 * casting it.
 */
package com.torvalor.szhy.bean;

public class SendCodeBean extends BaseBean {

    private Object data;
    private float time;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }
}
