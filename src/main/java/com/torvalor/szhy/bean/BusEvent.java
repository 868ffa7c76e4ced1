/*
 * Carries either a numeric key or a sender class, plus an optional value; the constructor chosen
 * decides which one is set, and the other stays 0 or null.
 */
package com.torvalor.szhy.bean;

/**
 * Event posted on RxBus: a numeric key, or the class of the sender, with an optional value.
 */
public class BusEvent {

    private int key;
    private Object value;
    private Class c;

    public BusEvent(int key) {
        this.key = key;
    }

    public BusEvent(int key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Leaves key at 0, so this event also matches a key-0 check.
     */
    public BusEvent(Class c, Object value) {
        this.c = c;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Class getC() {
        return c;
    }
}
