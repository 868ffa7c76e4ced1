/*
 * Drives the road-warning screen for a logged-in driver with a known GPS fix and checks what
 * reaches the server. The server must get the chosen conditions joined with the typed text, the
 * shown address and coordinates, and the pictures. open() rebuilds the location client and main
 * screen as a new process would, then opens the screen. photo() adds one picture by answering the
 * gallery or camera request the screen sends, and tap() runs the main looper around a click. The
 * other two tests cover a send refused with no condition, a camera result after the screen is
 * recreated, and a picture refused while storage is unmounted.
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvalor.szhy.location.LocationHelper;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.WayWarnActivity;
import com.torvalor.szhy.utils.ImageFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/** Road warning from the home screen: conditions, photos from the gallery and the camera, the shown place. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarnJobsTest {

    @Test
    public void sendsConditionsPhotosAndTheShownPlace() throws Exception {
        WayWarnActivity warn = open();
        assertEquals("上海市浦东新区世纪大道1号", ((TextView) warn.findViewById(R.id.waywarn_location)).getText().toString());
        RecyclerView conditions = warn.findViewById(R.id.waywarn_recycleview);
        // The first and fourth condition tiles; together with the typed text they make the remark
        // checked below.
        conditions.getChildAt(0).performClick();
        conditions.getChildAt(3).performClick();
        ((EditText) warn.findViewById(R.id.waywarn_other)).setText("右侧车道");

        File image = File.createTempFile("road", ".png");
        write(new FileOutputStream(image));
        photo(warn, R.id.dialog_picture_location, image);
        photo(warn, R.id.dialog_picture_takephoto, image);
        photo(warn, R.id.dialog_picture_location, image);
        RecyclerView photos = warn.findViewById(R.id.waywarn_select_img);
        // Three pictures were added (gallery, camera, gallery); the long press removes the first,
        // leaving two to send.
        photos.getChildAt(0).performLongClick();
        tap(warn, R.id.waywarn_apply);
        Jobs.await(() -> AppTestRunner.server().submitted("warn").size() == 1);
        JsonObject sent = JsonParser.parseString(((List<?>) AppTestRunner.server().submitted("warn")).get(0).toString()).getAsJsonObject();
        // Address, lng_lat (longitude first), remark and picture count are joined with | so one
        // assertion reports all four on failure.
        assertEquals("上海市浦东新区世纪大道1号|121.4998,31.2397|道路施工,堵车,右侧车道|2", sent.get("address").getAsString() + "|"
                + sent.get("lng_lat").getAsString() + "|" + sent.get("remark").getAsString() + "|" + sent.getAsJsonArray("img").size());
    }

    @Test
    public void noConditionChosenStaysOnTheDevice() throws Exception {
        WayWarnActivity warn = open();
        tap(warn, R.id.waywarn_apply);
        // Refused on the device: the condition toast shows and the server records no warning.
        assertEquals("请选择路况", toast());
        assertTrue(AppTestRunner.server().submitted("warn").isEmpty());
    }

    @Test
    public void aPhotoOutlivesARecreatedScreenAndAPictureNotSavedIsDropped() throws Exception {
        WayWarnActivity warn = open();
        // Idled first so the picture list has laid out its add tile before the click.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) warn.findViewById(R.id.waywarn_select_img)).getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_picture_takephoto).performClick();
        // Writes the picture the camera would save at the image path the app chose.
        write(new FileOutputStream(ImageFileUtils.getCurrentImagePath()));
        // the system recreates the screen before the camera returns
        Bundle state = new Bundle();
        // The old screen's state goes into a bundle that the new screen is built from, so the
        // chosen image path must survive through it.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(warn, state);
        warn = Robolectric.buildActivity(WayWarnActivity.class, warn.getIntent()).setup(state).get();
        int shown = ShadowDialog.getShownDialogs().size();
        // The result carries no data, as a camera answer does; the recreated screen has to find
        // the picture from its restored state.
        shadowOf(warn).callOnActivityResult(101, Activity.RESULT_OK, null);
        Jobs.await(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());

        File image = File.createTempFile("road", ".png");
        write(new FileOutputStream(image));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED); // this picture cannot be saved
        // With storage unmounted this picture is refused, which photo() sees as a new toast
        // instead of a closed dialog.
        photo(warn, R.id.dialog_picture_location, image);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photo(warn, R.id.dialog_picture_location, image);
        RecyclerView photos = warn.findViewById(R.id.waywarn_select_img);
        // Removes the second picture, leaving only the camera one taken before the screen was
        // recreated.
        photos.getChildAt(1).performLongClick();
        ((RecyclerView) warn.findViewById(R.id.waywarn_recycleview)).getChildAt(3).performClick();
        tap(warn, R.id.waywarn_apply);
        Jobs.await(() -> AppTestRunner.server().submitted("warn").size() == 1);
        JsonObject sent = JsonParser.parseString(((List<?>) AppTestRunner.server().submitted("warn")).get(0).toString()).getAsJsonObject();
        // One is taken off the item count for the add tile; shown and sent must both be 1.
        assertEquals("1 shown, 1 sent", (photos.getAdapter().getItemCount() - 1) + " shown, " + sent.getAsJsonArray("img").size() + " sent");
    }

    /** As in a fresh process, a logged-in driver at the Oriental Pearl Tower, on the main screen, taps the road warning entry. */
    private static WayWarnActivity open() throws Exception {
        ProfileJobsTest.freshProcess();
        Jobs.logIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Marked mounted here so every test starts able to save pictures.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2397);
        fix.setLongitude(121.4998);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // the app's location client as App.onCreate sets it up in a fresh process (tests share one)
        LocationHelper helper = LocationHelper.getInstance();
        LocationHelper.client = new LocationClient(app);
        helper.init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the helper reports this fix, so the warning screen opens with its address.
        Jobs.await(() -> helper.getLocation() != null && helper.getLocation().getLatitude() == 31.2397);
        tap(main, R.id.home_way_warn_reg);
        return Jobs.next(main, WayWarnActivity.class);
    }

    /** Taps the add tile and the popup's choice, answers the gallery or camera intent sent with a picture, waits till it is in or refused. */
    private static void photo(WayWarnActivity warn, int choice, File image) throws Exception {
        RecyclerView photos = warn.findViewById(R.id.waywarn_select_img);
        ShadowLooper.idleMainLooper();
        // The add tile is always the last child of the picture list.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(warn).getNextStartedActivityForResult();
        // A gallery answer carries the picked file's Uri as its data.
        Intent answer = new Intent().setData(Uri.fromFile(image));
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(sent.intent.getAction())) {
            // the camera writes into the file behind EXTRA_OUTPUT (a content Uri the app made for that file)
            write(new FileOutputStream(ImageFileUtils.getCurrentImagePath()));
            // A camera answer carries no data; the picture is read from the path it was asked to
            // fill.
            answer = null;
        }
        // These counts are taken before the result, so the wait sees only what this result causes.
        // An accepted picture shows a dialog that then closes; a refused one shows a toast.
        int shown = ShadowDialog.getShownDialogs().size();
        int toasts = ShadowToast.shownToastCount();
        shadowOf(warn).receiveResult(sent.intent, Activity.RESULT_OK, answer);
        Jobs.await(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing()
                || ShadowToast.shownToastCount() > toasts);
    }

    /** A tap with the looper run around it (ButterKnife ignores clicks until its post re-enables them, across tests too). */
    private static void tap(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        // Idled afterwards as well, so the work the click posts has run when the caller looks.
        ShadowLooper.idleMainLooper();
    }

    /** A small real picture, as the gallery or the camera gives it. */
    private static void write(OutputStream out) throws Exception {
        // A 48 by 32 picture in one colour, PNG-encoded at full quality. The stream is closed
        // here, so every call needs a new one.
        Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 40));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
