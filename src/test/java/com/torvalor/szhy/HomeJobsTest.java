/*
 * Drives MainActivity's home tab under Robolectric against the runner's local server, and checks
 * what a user would see: the visible texts gathered by Jobs.texts and the drawable resource ids
 * behind images. Each test builds a fresh activity and waits with Jobs.await for the order-count
 * text, because the feed arrives asynchronously. It then acts on the screen: logging in and
 * pulling to refresh, stopping and restarting the server on one port to reach the error view and
 * its retry, tapping the duty image, or accepting the header's dispatched orders. Jobs.logIn must
 * run before the load or refresh that is meant to carry the token.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvalor.szhy.bean.HomeBean;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.fragment.HomeFragment;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The home tab: feed and headers, refresh, error view, duty switch, accepting dispatched orders. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class HomeJobsTest {

    @Test
    public void homeLoggedOutThenLoggedInAfterPullToRefresh() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order-count text appears only once the feed answer has been applied, so every
        // assertion below waits on it.
        Jobs.await(() -> texts(main).contains("目前4单"));
        assertTrue(texts(main).containsAll(List.of("登录/注册", "深圳→广州", "厢式货车/2吨/日用品", "周小姐")));
        assertTrue(main.findViewById(R.id.home_nologin_headeriv).isShown());
        assertFalse(texts(main).contains("审核中的订单"));

        // Logging in after the screen is up changes nothing visible until a refresh reloads with
        // the stored token.
        Jobs.logIn("13800000001");
        SmartRefreshLayout smart = main.findViewById(R.id.home_smart);
        pull(smart);
        // Checked straight after the synthetic gesture and before any looper run, so the refresh
        // is seen started but not yet finished.
        assertTrue(smart.isRefreshing());
        // Waits for both the driver's name and the end of the refresh, so the assertions below see
        // the completed reload.
        Jobs.await(() -> texts(main).contains("张师傅") && !smart.isRefreshing());
        assertTrue(texts(main).containsAll(List.of("专职司机", "审核中的订单", "接单", "深圳→广州", "深圳→东莞", "目前4单")));
        assertTrue(main.findViewById(R.id.home_sex_icon).isShown());
        assertFalse(main.findViewById(R.id.home_driver_tips).isShown());
        // The image's source resource id encodes the on-duty state, compared through the image
        // helper below.
        assertEquals(R.drawable.bg_home_in, image(main, R.id.home_car_status));
    }

    @Test
    public void failedLoadShowsErrorViewAndTappingItReloads() {
        // The port is kept so a new server can be started on the same one once the failure has
        // been observed.
        int port = AppTestRunner.server().getPort();
        // With the server stopped the first load cannot succeed, which brings up the error view.
        AppTestRunner.server().stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.await(() -> texts(main).contains("加载失败，点击重试"));
        assertFalse(texts(main).contains("目前4单"));

        // Restarted before the tap, and stopped in the finally block whatever the outcome of the
        // assertions.
        LocalServer again = start(port);
        try {
            // Clicks the parent of the error text view, not the text view itself.
            View error = (View) find(main.getWindow().getDecorView(), "加载失败，点击重试").getParent();
            error.performClick();
            Jobs.await(() -> texts(main).contains("目前4单"));
            assertFalse(texts(main).contains("加载失败，点击重试"));
        } finally {
            again.stop();
        }
    }

    @Test
    public void goesOffDutyAndTheImageFlips() {
        Jobs.logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.await(() -> texts(main).contains("张师傅"));
        assertEquals(R.drawable.bg_home_in, image(main, R.id.home_car_status));

        main.findViewById(R.id.home_car_status).performClick();
        // The toast is the sign that the change was processed; only after it is the image checked.
        Jobs.await(() -> "已停止接单".equals(toast()));
        assertEquals(R.drawable.bg_home_out, image(main, R.id.home_car_status));
        SmartRefreshLayout smart = main.findViewById(R.id.home_smart);
        pull(smart);
        Jobs.await(() -> !smart.isRefreshing());
        // After a full refresh the image is still the off-duty one, so the reloaded data does not
        // flip it back.
        assertEquals(R.drawable.bg_home_out, image(main, R.id.home_car_status));
    }

    @Test
    public void acceptsTheDispatchedOrdersFromTheHeaderAndReloads() {
        Jobs.logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.await(() -> texts(main).contains("张师傅"));
        TextView action = main.findViewById(R.id.home_header1_action);
        assertEquals("接单", action.getText().toString());
        assertTrue(main.findViewById(R.id.home_header1_billicon).isShown());

        action.performClick();
        Jobs.await(() -> "接单成功".equals(toast()));
        // The label is read afresh by id on every pass, since it changes only after the reload
        // that follows the accept.
        Jobs.await(() -> "已接单".equals(((TextView) main.findViewById(R.id.home_header1_action)).getText().toString()));

        // a first group that comes without orders loads, and its action does nothing
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // Calls the fragment's success callback directly with a parsed HomeBean, bypassing the
        // network; the JSON has count 0 and an empty order list.
        home.onSuccess(HomeBean.class, new Gson().fromJson("{\"status\":200,\"data\":{\"orderList\":{\"count\":0,\"list\":[]},"
                + "\"driverInfo\":{\"name\":\"张师傅\",\"complete\":2},\"checkOrder\":[{\"list\":[]}]}}", HomeBean.class));
        action.performClick();
        // Waiting for a zero count shows that the injected bean stays on screen after the tap.
        Jobs.await(() -> texts(main).contains("目前0单"));
    }

    private static List<String> texts(MainActivity main) {
        // A fresh list on every call, so each await pass sees the current screen and not stale
        // texts.
        List<String> out = new ArrayList<>();
        Jobs.texts(main.getWindow().getDecorView(), out);
        return out;
    }

    private static TextView find(View view, String text) {
        ArrayList<View> out = new ArrayList<>();
        // findViewsWithText matches by content, and the first match is taken; no match throws
        // IndexOutOfBoundsException from get(0).
        view.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) out.get(0);
    }

    private static int image(MainActivity main, int id) {
        // The Robolectric shadow of the drawable records the resource it was created from, so it
        // can be compared to R.drawable ids.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Drags the list down past the header's height and lets go, as a finger does. */
    private static void pull(View smart) {
        // All events share t as their down time, with event times 50 ms apart; y goes 50, 300,
        // 700, a 650-pixel downward drag released at 700.
        long t = SystemClock.uptimeMillis();
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 700, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    private static LocalServer start(int port) {
        try {
            return LocalServer.start(port);
        } catch (java.io.IOException e) {
            // Wraps the checked IOException in an AssertionError, so a failed start fails the test
            // without a throws clause.
            throw new AssertionError(e);
        }
    }
}
