/*
 * Holds one order as a flat set of fields, read and written through plain getters and setters with
 * no checks or derived values. It extends ItemType, so it can carry a typeId like the other entry
 * beans. It implements Serializable, so Java serialization can write it as long as its field
 * values are serializable. Gson takes each JSON key from the field name, except statusX, which is
 * mapped from the key status.
 */
package com.torvalor.szhy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ItemType is not Serializable, so Java serialization skips typeId. On deserialization ItemType's
 * no-argument constructor runs instead, so an order written with typeId 3 comes back with typeId
 * 0.
 */
public class OrderBean extends ItemType implements Serializable {

    /**
     * Primitive fields keep their default of 0 when a key is absent from the JSON, so a missing
     * value cannot be told apart from a real zero.
     */
    private int id;
    private int com_id;
    private int do_id;
    private int do_state;
    private int toid;
    private String order_no;
    /**
     * A float, unlike real_price and g_weight, which stay Strings. A JSON number such as 12.5
     * keeps its fraction, while a missing key leaves 0.0f.
     */
    private float distances;
    private String car_type;
    private String unit;
    private String g_weight;
    private String from;
    private String address;
    private String sender;
    private String sender_mobile;
    private String reciver;
    private String reciver_mobile;
    /**
     * Typed Object, so Gson picks the runtime class from the JSON value: a string becomes a
     * String, a number a Double, an object a map and an array a list. Callers must check the class
     * before casting.
     */
    private Object goods_type;
    private String from_tag;
    private String where_tag;
    private String username;
    private String photo;
    private String real_price;
    private String remarks;
    /**
     * The three times are ints, so they hold values only up to 2147483647; a larger JSON number
     * makes Gson fail the parse rather than store it.
     */
    private int ctime;
    private int start_time;
    private int end_time;
    /**
     * Maps the JSON key status to statusX. Renaming the Java field leaves the key unchanged, but
     * without this annotation Gson would look for statusX and the value would stay 0.
     */
    @SerializedName("status")
    private int statusX;
    /**
     * start_lng_lat and end_lng_lat stay raw Strings; nothing here splits or parses them, so a
     * format problem shows up only where callers convert them.
     */
    private String start_lng_lat;
    private String end_lng_lat;
    private String d_photo;
    private String u_photo;
    private int sex;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getEnd_lng_lat() {
        return end_lng_lat;
    }

    public void setEnd_lng_lat(String end_lng_lat) {
        this.end_lng_lat = end_lng_lat;
    }

    public String getD_photo() {
        return d_photo;
    }

    public void setD_photo(String d_photo) {
        this.d_photo = d_photo;
    }

    public float getDistances() {
        return distances;
    }

    public void setDistances(float distances) {
        this.distances = distances;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getU_photo() {
        return u_photo;
    }

    public void setU_photo(String u_photo) {
        this.u_photo = u_photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFrom_tag() {
        return from_tag;
    }

    public void setFrom_tag(String from_tag) {
        this.from_tag = from_tag;
    }

    public String getWhere_tag() {
        return where_tag;
    }

    public void setWhere_tag(String where_tag) {
        this.where_tag = where_tag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getStatusX() {
        return statusX;
    }

    public void setStatusX(int statusX) {
        this.statusX = statusX;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getStart_lng_lat() {
        return start_lng_lat;
    }

    public void setStart_lng_lat(String start_lng_lat) {
        this.start_lng_lat = start_lng_lat;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getG_weight() {
        return g_weight;
    }

    public void setG_weight(String g_weight) {
        this.g_weight = g_weight;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReciver() {
        return reciver;
    }

    public void setReciver(String reciver) {
        this.reciver = reciver;
    }

    public String getReciver_mobile() {
        return reciver_mobile;
    }

    public void setReciver_mobile(String reciver_mobile) {
        this.reciver_mobile = reciver_mobile;
    }

    public Object getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(Object goods_type) {
        this.goods_type = goods_type;
    }

    public int getToid() {
        return toid;
    }

    public void setToid(int toid) {
        this.toid = toid;
    }

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public int getDo_id() {
        return do_id;
    }

    public void setDo_id(int do_id) {
        this.do_id = do_id;
    }

    public int getDo_state() {
        return do_state;
    }

    public void setDo_state(int do_state) {
        this.do_state = do_state;
    }
}
