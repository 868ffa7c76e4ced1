/*
 * Tests the driver's own screens end to end: the profile edits name, sex and avatar, real-name
 * info opens only for a verified driver, and the driver application validates its form, takes
 * photos and moves on to the car form. Every test starts from freshProcess, which resets static
 * state in ToastUtils, ButterKnife, FileProvider and LocationHelper through reflection, so tests
 * sharing one JVM behave like separate launches. main logs a driver in and waits for the stored
 * driver info, and person goes on from there to the profile screen. gallery, tap, popup and texts
 * answer picker intents, click with the looper drained, and read popup and window content; the
 * other job tests call them too.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import android.support.v4.content.FileProvider;

import com.soundcloud.android.crop.CropImageActivity;
import com.torvalor.szhy.location.LocationHelper;
import com.torvalor.szhy.ui.activity.CarCompleteActivity;
import com.torvalor.szhy.ui.activity.DriverCompleteActivity;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.PersonActivity;
import com.torvalor.szhy.ui.activity.RealNameActivity;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Profile, real-name info and the driver application; its static helpers serve the other job tests too. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, because statics set by one test otherwise carry into the next.
        freshProcess();
    }

    /**
     * As in a fresh process: no toast, click lock, started location client or FileProvider roots
     * kept from an earlier test's app (App.onCreate's location setup done again); storage mounted.
     */
    static void freshProcess() throws Exception {
        field(ToastUtils.class, "toast").set(null, null);
        // The class is looked up by name and its static flag forced on, so the first click of a
        // test is not dropped as a repeat of the last click in the previous test.
        field(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled").set(null, true);
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        // The singleton field is nulled before getInstance is called, so init runs on the helper
        // handed out from here on.
        field(LocationHelper.class, "instance").set(null, null);
        LocationHelper.getInstance().init();
        // Mounted storage lets the camera step write its photo under the external storage
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void profileShowsAndChangesNameSexAndAvatar() throws Exception {
        PersonActivity person = person("13800000001");
        assertTrue(texts(person).containsAll(Arrays.asList("张师傅", "男", "13800000001", "已认证")));
        // The name row opens a popup with an edit field; popup reads its views from the latest
        // popup window.
        tap(person, R.id.person_name_reg);
        ((EditText) popup(R.id.dialog_change_name_edt)).setText("李师傅");
        tap(popup(R.id.dialog_change_name_submit));
        Jobs.await(() -> texts(person).contains("李师傅"));
        tap(person, R.id.person_sex_reg);
        // Choosing "女" is stored as "sex":2, which the check at the end reads from the saved
        // driver info.
        tap(popup(R.id.popwind_sex_girl));
        Jobs.await(() -> texts(person).contains("女"));

        tap(person, R.id.person_hp);
        tap(popup(R.id.dialog_picture_location));
        // Answers the gallery request with a 1600 x 2000 noise image; the activity then starts the
        // crop screen, which is caught next as its pending result request.
        gallery(person, 1600, 2000); // far above the 100 KB that Luban passes through
        Intent cropping = shadowOf(person).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        Jobs.await(() -> { // done is taken once the crop frame is up
            tap(crop, com.soundcloud.android.crop.R.id.btn_done);
            return crop.isFinishing();
        });
        // The crop screen's own result code and data are handed back to the profile screen as the
        // answer to the crop request.
        shadowOf(person).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Jobs.await(() -> "头像修改成功".equals(toast()));
        // Waiting until the old avatar name is gone from the stored info shows the upload reply
        // has been saved, not just that the toast appeared.
        Jobs.await(() -> !SpUtils.getString("driver_info").contains("d1.png"));
        // The pattern needs the new name to appear before "sex":2 in the stored JSON.
        assertTrue(SpUtils.getString("driver_info").matches(".*李师傅.*\"sex\":2.*"));
    }

    @Test
    public void realNameShowsTheVerifiedDriver() throws Exception {
        PersonActivity person = person("13800000001");
        tap(person, R.id.person_realname_reg);
        RealNameActivity realName = Jobs.next(person, RealNameActivity.class);
        // A verified driver's real-name screen shows the name and the 18-digit ID number.
        assertTrue(texts(realName).containsAll(Arrays.asList("张师傅", "440301199001011234")));
    }

    @Test
    public void unverifiedDriverGetsToastsForRealNameAndEmptyName() throws Exception {
        PersonActivity person = person("13800000002");
        tap(person, R.id.person_realname_reg);
        assertEquals("未完成认证", toast());
        // The unverified driver gets only a toast; no activity is started.
        assertEquals(null, shadowOf(person).getNextStartedActivity());
        tap(person, R.id.person_name_reg);
        // Submitting the name dialog untouched is refused with the empty-content toast.
        tap(popup(R.id.dialog_change_name_submit));
        assertEquals("内容不能为空", toast());
    }

    @Test
    public void driverApplicationGoesToTheServerThenOpensTheCarForm() throws Exception {
        // A last known GPS fix is set before MainActivity starts, so a location is there when the
        // home screen asks for one.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = main("13800000002");
        tap(main, R.id.home_left_mycar);
        // The tips dialog's left button leads on to the driver application form.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_left).performClick();
        DriverCompleteActivity form = Jobs.next(main, DriverCompleteActivity.class);
        ((EditText) form.findViewById(R.id.driver_complete_name)).setText("王五");
        ((EditText) form.findViewById(R.id.driver_complete_id)).setText("4403011992020234");
        tap(form, R.id.driver_complete_apply);
        assertEquals("身份证号码格式不正确", toast());
        ((EditText) form.findViewById(R.id.driver_complete_id)).setText("440301199202023456");
        int[] slots = {R.id.driver_complete_img_id_pos, R.id.driver_complete_img_id_neg, R.id.driver_complete_license};
        // Each of the three photo slots gets its own 40 x 30 gallery picture, and the loop waits
        // for the latest dialog to close before moving to the next slot.
        for (int slot : slots) {
            tap(form, slot);
            tap(popup(R.id.dialog_picture_location));
            gallery(form, 40, 30);
            Jobs.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        tap(form, R.id.driver_complete_apply);
        // With the three gallery slots filled, apply still stops at the fourth photo.
        assertEquals("请上传行驶证图片", toast());
        tap(form, R.id.driver_complete_license2);
        tap(popup(R.id.dialog_picture_takephoto));
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        // This is the output file the camera is asked to fill; the test writes the photo there
        // itself.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the FileProvider's "external" root
        // The URI path without its first ten characters is resolved under external storage, so the
        // file exists before the camera result is delivered.
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), shot.getPath().substring(10)))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data, as a camera that wrote to EXTRA_OUTPUT returns.
        shadowOf(form).receiveResult(camera, RESULT_OK, null);
        Jobs.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(form, R.id.driver_complete_apply);
        // A complete form opens the car form, and the stored driver info then holds the new name
        // and status 1.
        Jobs.next(form, CarCompleteActivity.class);
        Jobs.await(() -> SpUtils.getString("driver_info").contains("王五"));
        assertTrue(SpUtils.getString("driver_info").contains("\"status\":1"));
    }

    static MainActivity main(String phone) {
        // Location, camera and storage permissions are granted up front, so no permission request
        // interrupts the screens under test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only once driver info for this phone number is stored, so callers see the
        // logged-in driver's data.
        Jobs.await(() -> SpUtils.getString("driver_info").contains(phone));
        return main;
    }

    private PersonActivity person(String phone) {
        MainActivity main = main(phone);
        // Taps the avatar again until MainActivity has started something, because early taps can
        // start nothing; that activity is then taken.
        Jobs.await(() -> {
            tap(main, R.id.main_left_hp);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        return Jobs.next(main, PersonActivity.class);
    }

    /** Answers the gallery intent the activity sent with a photo of random pixels, as the gallery would. */
    static void gallery(Activity activity, int width, int height) throws Exception {
        // Consumes the pending result request, so the gallery intent must be the latest one the
        // activity started.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Seed 7 makes the pixels the same on every run; noise compresses poorly, so large sizes
        // give large files.
        int[] pixels = new Random(7).ints(width * height).toArray();
        File file = File.createTempFile("photo", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picture comes back as a file URI in the result data, as a gallery pick would return
        // it.
        shadowOf(activity).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Makes a declared field, private or static, readable and writable through reflection.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        // Draining the main looper runs work posted by the click, including ButterKnife's
        // re-enabling, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View popup(int id) {
        // Only the most recent popup window is searched, so call this right after the tap that
        // opened the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Collects the texts of every view under the window's decor view, in the order Jobs.texts
        // walks them.
        Jobs.texts(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
