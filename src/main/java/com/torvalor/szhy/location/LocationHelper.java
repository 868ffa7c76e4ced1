/*
 * Wraps one Baidu LocationClient that requests a fix every 3000 ms. getInstance creates the helper
 * and the static client from App's context. init registers the listener and applies the options,
 * and start begins updates unless the client is already running. Each fix is cached for
 * getLocation and posted on RxBus as a BusEvent built with 3 and the location.
 */
package com.torvalor.szhy.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvalor.szhy.app.App;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.utils.RxBus;

public class LocationHelper {

    private static LocationHelper instance;
    public static LocationClient client;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                    // Created in the same block as instance, so client exists once getInstance has
                    // returned; App.getContext() must already be set by then.
                    client = new LocationClient(App.getContext());
                }
            }
        }
        return instance;
    }

    public void init() {
        // App.onCreate calls init once; init does not start updates, so start has to be called
        // separately.
        client.registerLocationListener(new LocationListener());
        configure();
    }

    private void configure() {
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // The span is in milliseconds, so 3000 means a new fix roughly every three seconds while
        // the client runs.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        client.setLocOption(option);
    }

    private LocationClientOption option;

    public void start() {
        // This check makes a second start call while the client is running do nothing.
        if (!client.isStarted()) {
            client.start();
        }
    }

    private BDLocation location;

    public BDLocation getLocation() {
        // Null until the listener receives the first fix.
        return location;
    }

    public class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The location is cached before posting, so a subscriber that calls getLocation when
            // the event arrives sees this same fix.
            LocationHelper.this.location = location;
            RxBus.getInstance().post(new BusEvent(3, location));
        }
    }
}
