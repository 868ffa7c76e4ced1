// Stand-in for Baidu's BDLocation: a platform fix, with the address and city of the nearest point
// the search stand-in knows (coordinates are passed on as the platform gives them).
package com.baidu.location;

import android.location.Location;

import com.baidu.mapapi.search.core.PoiInfo;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String addrStr;
    private final String city;

    BDLocation(Location fix, PoiInfo place) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        radius = fix.getAccuracy();
        addrStr = place == null ? null : place.address;
        city = place == null ? null : place.city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }
}
