/*
 * Models a task list: each entry pairs an int got_time with its orders, so orders arrive grouped
 * under that value.
 */
package com.torvalor.szhy.bean;

import java.util.List;

public class TaskBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ItemType {

        private int got_time;
        private List<OrderBean> list;

        public int getGot_time() {
            return got_time;
        }

        public List<OrderBean> getList() {
            return list;
        }
    }
}
