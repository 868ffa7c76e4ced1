/*
 * Its data is a single OrderBean, read through getData once the reply is parsed.
 */
package com.torvalor.szhy.bean;

/**
 * Order status change reply; data is the updated order.
 */
public class ChangeStatusBean extends BaseBean {

    private OrderBean data;

    public OrderBean getData() {
        return data;
    }
}
