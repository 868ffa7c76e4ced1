// The data of the Baidu search stand-in (no Baidu class): the points listed in pois.tsv beside it
// (name, address, city, latitude, longitude; tab-separated), with nearest-point and in-city lookups.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiTable {

    private static List<PoiInfo> pois;

    private static synchronized List<PoiInfo> pois() {
        if (pois == null) {
            pois = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PoiTable.class.getResourceAsStream("pois.tsv"), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split("\t");
                    PoiInfo p = new PoiInfo();
                    p.name = f[0];
                    p.address = f[1];
                    p.city = f[2];
                    p.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    pois.add(p);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return pois;
    }

    /**
     * Up to max points, nearest first.
     */
    public static List<PoiInfo> nearest(final LatLng at, int max) {
        List<PoiInfo> all = new ArrayList<>(pois());
        Collections.sort(all, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(at, a.location), distance(at, b.location));
            }
        });
        return all.subList(0, Math.min(max, all.size()));
    }

    /**
     * Points of the city (a name such as "上海" or "上海市") whose name or address holds the keyword.
     */
    public static List<PoiInfo> search(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : pois()) {
            if (city != null && p.city.startsWith(city)
                    && (p.name.contains(keyword) || p.address.contains(keyword))) {
                found.add(p);
            }
        }
        return found;
    }

    /**
     * Squared distance on a local flat projection; enough to order points.
     */
    private static double distance(LatLng a, LatLng b) {
        double dy = a.latitude - b.latitude;
        double dx = (a.longitude - b.longitude) * Math.cos(Math.toRadians(a.latitude));
        return dx * dx + dy * dy;
    }
}
