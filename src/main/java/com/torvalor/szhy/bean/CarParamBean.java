/*
 * Models the car-parameter reply: brand names as plain strings, and car types and car models as id
 * and label pairs.
 */
package com.torvalor.szhy.bean;

import java.util.List;

public class CarParamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Brands carry no ids, so a brand is identified only by its text.
         */
        private List<String> brand;
        private List<CarTypeBean> car_type;
        private List<CarModelBean> car_model;

        public List<String> getBrand() {
            return brand;
        }

        public List<CarTypeBean> getCar_type() {
            return car_type;
        }

        public List<CarModelBean> getCar_model() {
            return car_model;
        }

        /**
         * Types pair type_id with content, while models pair id with name, so code reading both
         * lists must use different getters.
         */
        public static class CarTypeBean {

            private int type_id;
            private String content;

            public int getType_id() {
                return type_id;
            }

            public String getContent() {
                return content;
            }
        }

        public static class CarModelBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
