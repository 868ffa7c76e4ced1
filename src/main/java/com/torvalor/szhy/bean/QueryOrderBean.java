/*
 * Wraps data holding a list of OrderBean; getList returns whatever deserialization set, or null
 * when nothing was filled.
 */
package com.torvalor.szhy.bean;

import java.util.List;

/**
 * One page of queried orders; ConditionBean carries the first page in the same shape.
 */
public class QueryOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderBean> list;

        public List<OrderBean> getList() {
            return list;
        }
    }
}
