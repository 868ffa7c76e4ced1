/*
 * Checks the address picker end to end. A GPS location set on the shadow LocationManager feeds the
 * app's LocationHelper, and ChoseAddressActivity fills its search box and city from it. A keyword
 * search then lists places in a popup, and confirming returns the chosen place's address and
 * LatLng as the activity result. The second test starts from a fresh process with no location yet.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.torvalor.szhy.location.LocationHelper;
import com.torvalor.szhy.ui.activity.ChoseAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picking an address: the place at the fix, a keyword search in its city, a chosen result returned. */
@RunWith(AppTestRunner.class)
public class AddressJobsTest {

    @Test
    public void searchesTheCityAndReturnsTheChosenPlace() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2317);
        fix.setLongitude(121.4726);
        // The shadow returns this location as the last known GPS position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // the app's location client as App.onCreate sets it up and MainActivity starts it (tests share one process)
        LocationHelper helper = LocationHelper.getInstance();
        // A new client bound to the test application replaces the shared static one before init
        // and start.
        LocationHelper.client = new LocationClient(app);
        helper.init();
        helper.start();
        // Waiting on the exact latitude makes sure the helper holds this location and not one left
        // over.
        Jobs.await(() -> helper.getLocation() != null && helper.getLocation().getLatitude() == 31.2317);

        ChoseAddressActivity chose = Robolectric.buildActivity(ChoseAddressActivity.class).setup().get();
        EditText search = chose.findViewById(R.id.chose_address_search_edt);
        assertEquals("上海市黄浦区人民大道", search.getText().toString());
        assertEquals("上海市", ((TextView) chose.findViewById(R.id.chose_address_city)).getText().toString());
        search.setText("站");
        shadowOf(Looper.getMainLooper()).idle();
        chose.findViewById(R.id.chose_address_search_icon).performClick();
        // Results appear in the latest popup window, whose list is read after the looper idles.
        RecyclerView results = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popwindow_address_recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        Jobs.texts(results, texts);
        // Each place adds its name and then its address, so two places give four texts.
        assertEquals(Arrays.asList("上海虹桥站", "上海市闵行区申贵路1500号", "上海站", "上海市静安区秣陵路303号"), texts);
        // Child 1 is the second place, the one whose texts are third and fourth above.
        results.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chose.findViewById(R.id.chose_address_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent picked = shadowOf(chose).getResultIntent();
        // Result code 1 comes with a confirmed pick.
        assertEquals(1, shadowOf(chose).getResultCode());
        // The returned address is the place's address followed by its name.
        assertEquals("上海市静安区秣陵路303号上海站", picked.getStringExtra("address"));
        LatLng point = picked.getParcelableExtra("latlng");
        // Delta 0 means the coordinates must come back exactly as the search result gave them.
        assertEquals(31.2497, point.latitude, 0);
        assertEquals(121.4559, point.longitude, 0);
    }

    @Test
    public void withoutAFixOrAPickConfirmAsksForAPlace() throws Exception {
        ProfileJobsTest.freshProcess(); // no fix yet
        ChoseAddressActivity chose = Robolectric.buildActivity(ChoseAddressActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        chose.findViewById(R.id.chose_address_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing picked, confirm only shows a toast and keeps the screen open.
        assertEquals("请先选择位置", toast());
        assertFalse(chose.isFinishing());
    }
}
