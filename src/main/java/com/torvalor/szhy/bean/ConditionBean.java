/*
 * Models the order-query conditions reply: a city tree, car filter lists and a first page of
 * orders. Cities are grouped, with each CityBeanX holding a name and its CityBeans, which carry
 * per-city order counts. Length, model and goods-type entries carry a mutable check flag with a
 * setter, so selection state lives on the objects the reply delivered.
 */
package com.torvalor.szhy.bean;

import java.util.List;

/**
 * Order-query filters (cities, car lengths, models, goods types) and the first page of orders.
 */
public class ConditionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CityBeanX> city;
        /**
         * CarBean here is the nested DataBean.CarBean, which shadows the top-level
         * com.torvalor.szhy.bean.CarBean inside DataBean.
         */
        private CarBean car;
        /**
         * order_list reuses QueryOrderBean.DataBean, so the first page and later pages are read
         * through the same getList.
         */
        private QueryOrderBean.DataBean order_list;

        public List<CityBeanX> getCity() {
            return city;
        }

        public CarBean getCar() {
            return car;
        }

        public QueryOrderBean.DataBean getOrder_list() {
            return order_list;
        }

        public static class CityBeanX extends ItemType {

            private String name;
            private List<CityBean> city;

            /**
             * This constructor sets only name, so a row built with it returns null from getCity.
             */
            public CityBeanX(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public List<CityBean> getCity() {
                return city;
            }

            public static class CityBean extends ItemType {

                private String name;
                private int order_count;

                public String getName() {
                    return name;
                }

                /**
                 * order_count is per city; no group total is summed here.
                 */
                public int getOrder_count() {
                    return order_count;
                }
            }
        }

        public static class CarBean {

            /**
             * These are three separate filter lists; a check set in one does not affect the
             * others.
             */
            private List<LengthBean> length;
            private List<ModelBean> model;
            private List<GoodsTypesBean> goods_types;

            public List<LengthBean> getLength() {
                return length;
            }

            public List<ModelBean> getModel() {
                return model;
            }

            public List<GoodsTypesBean> getGoods_types() {
                return goods_types;
            }

            public static class LengthBean extends ItemType {

                private String value;
                private boolean check;

                /**
                 * The no-arg form leaves check false; new LengthBean(true) gives a selected row
                 * whose value is still null.
                 */
                public LengthBean() {
                }

                public LengthBean(boolean check) {
                    this.check = check;
                }

                public String getValue() {
                    return value;
                }

                public boolean isCheck() {
                    return check;
                }

                /**
                 * Changes this object in place, so every list holding the same instance sees the
                 * new state.
                 */
                public void setCheck(boolean check) {
                    this.check = check;
                }
            }

            public static class ModelBean extends ItemType {

                private int id;
                private String name;
                private boolean check;

                public ModelBean() {
                }

                /**
                 * new ModelBean(true) gives a selected row with id 0 and name null.
                 */
                public ModelBean(boolean check) {
                    this.check = check;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }

            public static class GoodsTypesBean extends ItemType {

                private int id;
                private String name;
                private boolean check;

                public GoodsTypesBean() {
                }

                /**
                 * new GoodsTypesBean(false) is the same as the no-arg form: id 0, name null,
                 * unchecked.
                 */
                public GoodsTypesBean(boolean check) {
                    this.check = check;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
