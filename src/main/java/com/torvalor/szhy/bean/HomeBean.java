/*
 * Models the home-screen reply: driver profile, a counted order list, orders grouped by status,
 * banner images and a URL string.
 */
package com.torvalor.szhy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Reuses DriverInfoBean, which is Serializable, so the parsed profile can be handed on
         * whole.
         */
        private DriverInfoBean driverInfo;
        private OrderListBean orderList;
        private List<CheckOrderBean> checkOrder;
        private List<BannerBean> banner;
        private String hykturl;

        public DriverInfoBean getDriverInfo() {
            return driverInfo;
        }

        public OrderListBean getOrderList() {
            return orderList;
        }

        public List<CheckOrderBean> getCheckOrder() {
            return checkOrder;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getHykturl() {
            return hykturl;
        }

        public static class OrderListBean {

            /**
             * count is a separate field, not derived from list.size(), so the two can differ.
             */
            private int count;
            private List<OrderBean> list;

            public int getCount() {
                return count;
            }

            public List<OrderBean> getList() {
                return list;
            }
        }

        public static class CheckOrderBean {

            private List<OrderBean> list;
            /**
             * Gson maps the JSON key status to statusX, a String, so it need not match BaseBean's
             * int status.
             */
            @SerializedName("status")
            private String statusX;

            public List<OrderBean> getList() {
                return list;
            }

            public String getStatusX() {
                return statusX;
            }
        }

        /**
         * This is a separate type from BillBean's BannerBean with the same img_url shape; the two
         * are not interchangeable.
         */
        public static class BannerBean {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
