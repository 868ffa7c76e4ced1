/*
 * Pairs a Baidu map LatLng with a text label named where. The constructor sets both, the setters
 * can replace either, and nothing checks for null.
 */
package com.torvalor.szhy.bean;

import com.baidu.mapapi.model.LatLng;

public class NaviBean {
    private LatLng latLng;
    private String where;

    public NaviBean(LatLng latLng, String where) {
        this.latLng = latLng;
        this.where = where;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }
}
