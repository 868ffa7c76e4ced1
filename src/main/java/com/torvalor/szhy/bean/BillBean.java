/*
 * Models a bill reply: data holds banner images and a records block with a total and a list of
 * entries. No class here has setters or constructors, so fields are filled only by reflective
 * deserialization, and the snake_case names must match the reply's keys.
 */
package com.torvalor.szhy.bean;

import java.util.List;

public class BillBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        private RecordsBean records;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public RecordsBean getRecords() {
            return records;
        }

        public static class BannerBean {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        public static class RecordsBean {

            /**
             * total_use stays a String, so any arithmetic on it needs parsing by the caller.
             */
            private String total_use;
            private List<ListBean> list;

            public String getTotal_use() {
                return total_use;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean extends ItemType {

                private String item;
                /**
                 * ctime is an int, so it holds values only up to 2,147,483,647.
                 */
                private int ctime;
                private int type;
                private String money;

                public String getItem() {
                    return item;
                }

                public int getCtime() {
                    return ctime;
                }

                public int getType() {
                    return type;
                }

                public String getMoney() {
                    return money;
                }
            }
        }
    }
}
