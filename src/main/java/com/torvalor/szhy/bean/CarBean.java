/*
 * Models the car-list reply: data is a list of cars, each with id, brand, type, model, weight,
 * code, size text, image and an int is_use flag.
 */
package com.torvalor.szhy.bean;

import java.io.Serializable;
import java.util.List;

public class CarBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * As a Serializable subclass, it keeps ItemType's fields only if ItemType is Serializable too;
     * otherwise ItemType's no-arg constructor rebuilds them on deserialization.
     */
    public static class DataBean extends ItemType implements Serializable {

        private int id;
        private String brand;
        private String car_type;
        private String car_model;
        private String weight;
        private String code;
        private String formate;
        private String img;
        /**
         * is_use is an int, not a boolean; its values arrive as sent.
         */
        private int is_use;

        public int getId() {
            return id;
        }

        public String getBrand() {
            return brand;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getWeight() {
            return weight;
        }

        public String getCode() {
            return code;
        }

        public String getFormate() {
            return formate;
        }

        public String getImg() {
            return img;
        }

        public int getIs_use() {
            return is_use;
        }
    }
}
