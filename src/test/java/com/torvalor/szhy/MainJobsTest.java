/*
 * Tests MainActivity beyond the home feed: the drawer's content and entries for a complete driver
 * (13800000001) and an incomplete one (13800000002), the logged-out login popup, the car-info tab,
 * the scanner started for a result, and leaving with a double back. home() builds the activity and
 * waits for the order-count text. tap() clicks and idles the looper once. openDrawer() draws
 * frames until the drawer is open. started() takes the next queued intent. Jobs.logIn runs before
 * home() so the first load carries the token.
 */
package com.torvalor.szhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.ui.activity.DriverCompleteActivity;
import com.torvalor.szhy.ui.activity.LeaveActivity;
import com.torvalor.szhy.ui.activity.LoginActivity;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.MyBalanceActivity;
import com.torvalor.szhy.ui.activity.WebActivity;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main screen: drawer, car-info tab, scanner, leaving with back. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MainJobsTest {

    @Test
    public void drawerShowsTheDriverAndOpensScreensForACompleteProfile() {
        Jobs.logIn("13800000001");
        // Logged in first, so the drawer shows this driver's phone, label and balance.
        MainActivity main = home();
        openDrawer(main);
        assertEquals("13800000001", text(main, R.id.main_left_phone));
        assertEquals("专职司机.A", text(main, R.id.main_left_lable));
        assertEquals("1280.50", text(main, R.id.home_left_wallet_money));
        assertTrue(main.findViewById(R.id.main_left_symbol).isShown());

        tap(main.findViewById(R.id.home_left_wallet));
        // started() removes the intent it reads, so each check sees only what the tap before it
        // started.
        assertEquals(MyBalanceActivity.class.getName(), started(main));
        tap(main.findViewById(R.id.home_leave));
        assertEquals(LeaveActivity.class.getName(), started(main));
        tap(main.findViewById(R.id.home_lesson));
        // Built through Jobs.next so its title and loaded URL can be read.
        WebActivity lesson = Jobs.next(main, WebActivity.class);
        assertEquals("货运课堂", text(lesson, R.id.web_title));
        // The WebView shadow reports the last URL loaded, the host plus the lesson path.
        assertEquals(Constant.HOST + "mobile/index/hykt", shadowOf((android.webkit.WebView) lesson.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void incompleteProfileGetsTheCompletionDialogs() {
        Jobs.logIn("13800000002");
        MainActivity main = home();
        openDrawer(main);
        tap(main.findViewById(R.id.home_left_wallet));
        // For an incomplete profile, the wallet tap shows a tips dialog instead of opening the
        // wallet.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals("完善个人信息", text(tips.getWindow().getDecorView(), R.id.dialog_tips_msg));
        tap(tips.findViewById(R.id.dialog_tips_left));
        // The dialog's left button starts DriverCompleteActivity and closes the dialog.
        assertEquals(DriverCompleteActivity.class.getName(), started(main));
        assertFalse(tips.isShowing());

        tap(main.findViewById(R.id.home_leave));
        // The leave entry brings up the completion dialog instead of the leave screen.
        Dialog complete = ShadowDialog.getLatestDialog();
        assertTrue(complete.isShowing());
        assertTrue(texts(complete.getWindow().getDecorView()).contains("完善个人信息才能接单"));
        List<String> opened = new ArrayList<>();
        // Drains every queued intent until none is left, so no earlier tap can hide a
        // LeaveActivity start.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) opened.add(next.getComponent().getClassName());
        assertFalse(opened.contains(LeaveActivity.class.getName()));
    }

    @Test
    public void loggedOutTheLoginTipsLeadToLogin() {
        // Not logged in here, so the menu shows the login tips instead of the drawer.
        MainActivity main = home();
        View menu = main.findViewById(R.id.main_menu);
        menu.layout(0, 0, 120, 120); // laid out again at another size: still one icon and one red point
        // Two children, the icon and the red point.
        assertEquals(2, ((ViewGroup) menu).getChildCount());
        tap(menu);
        // The popup is found through the application shadow, which records the latest one shown.
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tips.isShowing());
        tap(tips.getContentView().findViewById(R.id.to_login));
        // Jobs.next fails unless the started activity is LoginActivity.
        Jobs.next(main, LoginActivity.class);
        assertFalse(tips.isShowing());
    }

    @Test
    public void carInfoTabShowsItsPage() {
        Jobs.logIn("13800000001");
        MainActivity main = home();
        tap(main.findViewById(R.id.main_carinfo));
        // The tab's web view may not exist yet, so the null check comes before isShown.
        Jobs.await(() -> main.findViewById(R.id.car_about_webview) != null && main.findViewById(R.id.car_about_webview).isShown());
        assertTrue(main.findViewById(R.id.main_carinfo_indicator).isShown());
        assertFalse(main.findViewById(R.id.main_home_indicator).isShown());
        // The page loaded is the host joined with the NO_CAR path.
        assertEquals(Constant.HOST + Constant.NO_CAR, shadowOf((android.webkit.WebView) main.findViewById(R.id.car_about_webview)).getLastLoadedUrl());
    }

    @Test
    public void scanStartsTheScannerForItsResult() {
        // Camera and location are granted before the activity is built or the scan is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Jobs.logIn("13800000001");
        MainActivity main = home();
        tap(main.findViewById(R.id.main_scan));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is started with request code 0.
        assertEquals(0, scan.requestCode);
        // A result carrying a "result" extra is delivered; the test only requires that the
        // activity keeps running after handling it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "SZ0007"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        MainActivity main = home();
        main.onBackPressed();
        // The first press only shows the toast.
        assertEquals("再按一次退出程序", Jobs.toast());
        // The back handler reads the wall clock (System.currentTimeMillis), which the sandbox does not fake in app classes.
        Thread.sleep(2100);
        // More than two seconds after the first press, this one counts again as a first press, so
        // the activity stays.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Within two seconds of the previous press, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Taps as a user does, one frame apart (ButterKnife ignores a second tap until the looper runs). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the menu and lets frames pass (drawn, as the screen does) until the drawer is open. */
    private static void openDrawer(MainActivity main) {
        tap(main.findViewById(R.id.main_menu));
        DrawerLayout drawer = main.findViewById(R.id.main_drawerlayout);
        // A 1x1 bitmap is enough for a canvas to draw into; only the draw pass matters, not the
        // pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Jobs.await(() -> {
            // Each pass advances the clock 50 ms and draws the decor view, so the drawer's
            // animation steps forward until it reports open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order-count text marks the home data as loaded.
        Jobs.await(() -> texts(main.getWindow().getDecorView()).contains("目前4单"));
        return main;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        Jobs.texts(root, out);
        return out;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String started(Activity from) {
        // Returns null when no intent is queued; otherwise removes the one it returns.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
