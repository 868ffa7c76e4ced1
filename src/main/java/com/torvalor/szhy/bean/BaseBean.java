/*
 * Carries the status and message every response bean below extends; both fields are read-only
 * through getters.
 */
package com.torvalor.szhy.bean;

/**
 * Envelope every response carries: status 200 ok, -2 token expired, 0 error view, other failure.
 */
public class BaseBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
