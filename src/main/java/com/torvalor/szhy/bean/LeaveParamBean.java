/*
 * Models a list reply where each entry carries one type string, read through getType.
 */
package com.torvalor.szhy.bean;

import java.util.List;

public class LeaveParamBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type;

        public String getType() {
            return type;
        }
    }
}
