/*
 * Tests the highway rescue screen reached from the home screen. open logs in, sets a device fix,
 * rebuilds the shared location client and waits for that fix before tapping the rescue entry.
 * device changes the fix later, and the picker screen's result is fed back by hand. Each request
 * is read back from the test server through sent, which requires exactly one rescue submission and
 * joins its address, point and note.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvalor.szhy.location.LocationHelper;
import com.torvalor.szhy.ui.activity.ChoseAddressActivity;
import com.torvalor.szhy.ui.activity.HighRescueActivity;
import com.torvalor.szhy.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Highway rescue from the home screen: map at the fix, heading, dialer, picked place, current position. */
@RunWith(AppTestRunner.class)
public class RescueJobsTest {

    @Test
    public void sendsThePickedPlaceAsLngLatWithTheNote() {
        // The orientation sensor is registered before the screen opens, so the screen has a sensor
        // to listen to when it starts.
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(compass);
        HighRescueActivity rescue = open(31.2397, 121.4998);
        TextureMapView map = rescue.findViewById(R.id.highrecuse_map);
        // The address label and the map centre both come from the fix set in open.
        assertEquals("上海市浦东新区世纪大道1号", place(rescue));
        assertEquals(31.2397, map.getMap().getMapStatus().target.latitude, 0);
        // A reading of 90 as the first value becomes a map location direction of 90.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(compass).setValues(new float[]{90, 0, 0}).build());
        assertEquals(90f, map.getMap().getLocationData().direction, 0);

        tap(rescue, R.id.highrecuse_call_reg);
        Intent dial = shadowOf(rescue).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The intent only opens the dialer with the number filled in.
        assertEquals("tel:12122", dial.getDataString());

        tap(rescue, R.id.highrecuse_search_reg);
        ChoseAddressActivity chose = Jobs.next(rescue, ChoseAddressActivity.class);
        ((TextureMapView) chose.findViewById(R.id.chose_address_map)).getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(31.2401, 121.4905)).build()));
        tap(chose, R.id.chose_address_confirm);
        // An intent naming the same component stands for the one the rescue screen started for a
        // result, which is how Robolectric matches it to the request.
        shadowOf(rescue).receiveResult(new Intent(rescue, ChoseAddressActivity.class), shadowOf(chose).getResultCode(), shadowOf(chose).getResultIntent());
        ((EditText) rescue.findViewById(R.id.highrecuse_note)).setText(" 爆胎 ");
        tap(rescue, R.id.highrecuse_apply);

        // The point is sent longitude first, then latitude, joined by a comma.
        assertEquals("上海市黄浦区中山东一路外滩|121.4903,31.24|爆胎", sent());
        Jobs.await(rescue::isFinishing);
    }

    @Test
    public void currentPositionSendsTheNewFixOnlyWithANote() {
        HighRescueActivity rescue = open(30.5450, 114.3022);
        // The device moves after the screen has opened; three seconds of looper time let the
        // location client take the new fix.
        device(30.6080, 114.4240);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Only the current position button moves the screen's point onto the new fix.
        tap(rescue, R.id.highrecuse_current_position);
        assertEquals("武汉市洪山区白云路", place(rescue));

        tap(rescue, R.id.highrecuse_apply);
        // Without a note, apply sends nothing.
        assertTrue(AppTestRunner.server().submitted("rescue").isEmpty());
        ((EditText) rescue.findViewById(R.id.highrecuse_note)).setText("侧翻");
        tap(rescue, R.id.highrecuse_apply);
        // The new fix is sent with its trailing zeros dropped: 30.6080, 114.4240 becomes
        // 114.424,30.608.
        assertEquals("武汉市洪山区白云路|114.424,30.608|侧翻", sent());
    }

    @Test
    public void withoutAFixAtTheStartOnlyAPickedPlaceIsSent() throws Exception {
        // The reset comes first so the location helper starts with no fix, unlike the tests that
        // go through open.
        ProfileJobsTest.freshProcess(); // no fix yet
        Jobs.logIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(compass);
        // The screen is built directly, not through MainActivity, so it starts without a point.
        HighRescueActivity rescue = Robolectric.buildActivity(HighRescueActivity.class).setup().get();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(compass).setValues(new float[]{90, 0, 0}).build());

        device(30.6080, 114.4240); // a fix comes in later, but the screen has taken no point yet
        LocationHelper.getInstance().start();
        Jobs.await(() -> LocationHelper.getInstance().getLocation() != null);
        ((EditText) rescue.findViewById(R.id.highrecuse_note)).setText("侧翻");
        // With a note but no point taken, apply gives a toast and nothing reaches the server.
        tap(rescue, R.id.highrecuse_apply);
        assertEquals("未获取定位失败", toast());

        tap(rescue, R.id.highrecuse_search_reg);
        ChoseAddressActivity chose = Jobs.next(rescue, ChoseAddressActivity.class);
        // Confirming the picker untouched yields the fix that arrived meanwhile, and that is what
        // the request carries.
        tap(chose, R.id.chose_address_confirm);
        shadowOf(rescue).receiveResult(new Intent(rescue, ChoseAddressActivity.class), shadowOf(chose).getResultCode(), shadowOf(chose).getResultIntent());
        tap(rescue, R.id.highrecuse_apply);
        assertEquals("武汉市洪山区白云路|114.424,30.608|侧翻", sent());
    }

    /** A logged-in driver at the point, on the main screen, taps the rescue entry. */
    private static HighRescueActivity open(double lat, double lng) {
        Jobs.logIn("13800000001");
        device(lat, lng);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the app's location client as App.onCreate sets it up in a fresh process (tests share one)
        LocationHelper helper = LocationHelper.getInstance();
        // A new client on the static field replaces the one an earlier test left, before init sets
        // it up.
        LocationHelper.client = new LocationClient(app);
        helper.init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends only on a fix with exactly this latitude, so a fix at any other point does
        // not count.
        Jobs.await(() -> helper.getLocation() != null && helper.getLocation().getLatitude() == lat);
        tap(main, R.id.home_high_speed_rescue);
        return Jobs.next(main, HighRescueActivity.class);
    }

    /** A tap with the looper run around it (ButterKnife ignores clicks until its post re-enables them, across tests too). */
    private static void tap(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void device(double lat, double lng) {
        // Replaces the GPS provider's last known location; earlier fixes are not kept.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static String place(HighRescueActivity rescue) {
        // Reads the screen's current place label as the driver sees it.
        return ((TextView) rescue.findViewById(R.id.highrecuse_location)).getText().toString();
    }

    /** Address, point and note of the one rescue the server holds. */
    private static String sent() {
        // Waits for exactly one rescue request; a second request would keep this from ever
        // holding.
        Jobs.await(() -> AppTestRunner.server().submitted("rescue").size() == 1);
        // The first held request is read through its toString as JSON.
        JsonObject sent = JsonParser.parseString(((List<?>) AppTestRunner.server().submitted("rescue")).get(0).toString()).getAsJsonObject();
        // The fields are joined as address|lng_lat|remark, e.g. "武汉市洪山区白云路|114.424,30.608|侧翻".
        return sent.get("address").getAsString() + "|" + sent.get("lng_lat").getAsString() + "|" + sent.get("remark").getAsString();
    }
}
