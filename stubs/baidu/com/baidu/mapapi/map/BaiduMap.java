// Stand-in for Baidu's map controller: renders nothing; keeps the map state and tells the
// status-change listener of every camera change.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f, 0f);
    private OnMapStatusChangeListener listener;
    private MyLocationData locationData;

    BaiduMap() {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update.status);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        apply(update.status);
    }

    /**
     * Nothing is drawn, so the move completes at once whatever the duration.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        apply(update.status);
    }

    private void apply(MapStatus s) {
        status = new MapStatus(s.target != null ? s.target : status.target,
                Float.isNaN(s.zoom) ? status.zoom : s.zoom,
                Float.isNaN(s.overlook) ? status.overlook : s.overlook);
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
