/*
 * Models a message list: each entry has an int ctime, a title and content, and is Serializable so
 * one message can be passed on whole.
 */
package com.torvalor.szhy.bean;

import java.io.Serializable;
import java.util.List;

public class MsgBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ItemType implements Serializable {

        private int ctime;
        private String title;
        private String content;

        public int getCtime() {
            return ctime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
