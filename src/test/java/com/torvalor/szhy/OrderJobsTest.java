/*
 * Tests orders across TaskActivity, OrderDetailActivity, GoodsOrderDetailActivity,
 * OrderQueryActivity and the home feed. The tests act through text. find() looks for a visible
 * TextView with exactly the given text, and tap() climbs to the nearest ancestor with a click
 * listener. until() and await() advance the looper 500 ms per pass so delayed posts such as auto
 * refresh can run. install() registers a package so a map app counts as installed. After each
 * test, release() removes the RxBus subscriptions of the screens used.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvalor.szhy.ui.activity.GoodsOrderDetailActivity;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.OrderDetailActivity;
import com.torvalor.szhy.ui.activity.OrderQueryActivity;
import com.torvalor.szhy.ui.activity.TaskActivity;
import com.torvalor.szhy.ui.fragment.HomeFragment;
import com.torvalor.szhy.ui.fragment.MyBillWayFragment;
import com.torvalor.szhy.utils.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Orders: work one from my tasks to delivery, take an open one, query, navigate. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so the lists show every row
public class OrderJobsTest {

    @Test
    public void worksAnOrderFromAcceptToDelivery() {
        Jobs.logIn("13800000001");
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The status label of the first order reads the accept text before anything is tapped.
        await(tasks, "接单");
        click(tasks, "接单"); // the status label of the first order accepts it
        await(tasks, "已接单");
        // Tapping the first order's content row starts its detail screen.
        tasks.findViewById(R.id.task_type0_content).performClick();
        OrderDetailActivity detail = Jobs.next(tasks, OrderDetailActivity.class);
        List<String> shown = texts(detail);
        // The shown texts are the failure message, so a miss prints the whole screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("深圳市南山区科技园", "广州市天河区体育西路", "厢式货车", "350元", "SZ0001", "已接单", "前去取货", "取消订单")));

        // Amap is registered before the pick-up step, so the navigation dialog has an app to
        // start.
        install("com.autonavi.minimap");
        click(detail, "前去取货");
        await(detail, "取货中");
        dialog(R.id.dialog_tips_left).performClick(); // navigate
        String amap = shadowOf(detail).getNextStartedActivity().getDataString();
        // The started intent's data carries the pick-up point's latitude and longitude as query
        // parameters.
        assertTrue(amap, amap.contains("&lat=22.5343") && amap.contains("&lon=113.9434"));

        click(detail, "开始配送");
        await(detail, "配送中");
        // The dialog shown at this step is answered with its right button before the next action.
        dialog(R.id.dialog_tips_right).performClick();
        click(detail, "已送达");
        await(detail, "已完成");
        click(detail, "已完成");
        // Waits until the local server has issued a code for the consignee's phone, which the test
        // then types in.
        Jobs.await(() -> AppTestRunner.server().lastCode("13700000001") != null);
        dialog(R.id.dialog_pick_up_left).performClick(); // no code typed: asked for, nothing sent
        assertEquals("请输入取货码", toast());
        ((EditText) dialog(R.id.dialog_pick_up_input)).setText(AppTestRunner.server().lastCode("13700000001"));
        dialog(R.id.dialog_pick_up_left).performClick();
        // After the correct code the status reads done and the action button is disabled.
        await(detail, "完成");
        assertTrue(!detail.findViewById(R.id.orderdetail_action).isEnabled());

        detail.findViewById(R.id.orderdetail_call).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button dials the same consignee phone the code was sent to.
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void takesAnOpenOrderFromTheHomeFeed() {
        Jobs.logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main, "深圳→广州");
        // The cargo line is a text inside a feed row; tap climbs to the row's listener.
        click(main, "厢式货车/2吨/日用品");
        GoodsOrderDetailActivity order = Jobs.next(main, GoodsOrderDetailActivity.class);
        assertTrue(texts(order).containsAll(List.of("深圳市龙华区民治", "广州市海珠区", "2吨", "380元")));
        order.findViewById(R.id.goods_order_detail_action).performClick();
        TaskActivity tasks = Jobs.next(order, TaskActivity.class);
        // The toast is read after TaskActivity has started.
        assertEquals("接单成功", toast());
        await(tasks, "广州市海珠区"); // the taken order (SZ0007) is now among my tasks
    }

    @Test
    public void queriesOrdersByOriginAndDestination() {
        Jobs.logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The more entry appears only with the logged-in home data.
        await(main, "查看更多");
        click(main, "查看更多");
        OrderQueryActivity query = Jobs.next(main, OrderQueryActivity.class);
        await(query, "长沙  →  上海");
        query.findViewById(R.id.orderquery_src_reg).performClick();
        // Province first, then city; the second pick waits until the city list has replaced the
        // provinces.
        pick("广东");
        pick("深圳");
        // The filter on the origin alone keeps two routes, in layout order.
        until(() -> routes(query).equals(List.of("深圳  →  广州", "深圳  →  上海")));
        query.findViewById(R.id.orderquery_dst_reg).performClick();
        pick("上海"); // no cities under it: picked at once
        // Origin and destination together leave one route.
        until(() -> routes(query).equals(List.of("深圳  →  上海")));
        query.findViewById(R.id.queryorder_item).performClick();
        assertTrue(texts(Jobs.next(query, GoodsOrderDetailActivity.class)).contains("上海市闵行区"));
    }

    @Test
    public void navigatesWithBaiduMapElseSaysNoneIsInstalled() {
        Jobs.logIn("13800000001");
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        await(tasks, "接单");
        // With no map app installed, the go button only shows a toast.
        tasks.findViewById(R.id.task_type0_go).performClick();
        assertEquals("没有安装高德或百度地图客户端", toast());
        install("com.baidu.BaiduMap");
        tasks.findViewById(R.id.task_type0_go).performClick();
        // With Baidu registered, the intent carries that app's navigation scheme with
        // latitude,longitude.
        assertEquals("baidumap://map/navi?location=22.54,113.95", shadowOf(tasks).getNextStartedActivity().getDataString());
    }

    /** Taps the entry with this text in the open popup, after letting it lay out. */
    static void pick(String text) {
        Jobs.await(() -> {
            // Each pass advances 100 ms and looks at the latest popup.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View hit = popup == null || !popup.isShowing() ? null : find(popup.getContentView(), text);
            // True only when a tap ran a listener, so the loop retries until the entry is laid out
            // and takes the click.
            return hit != null && tap(hit);
        });
    }

    static List<String> routes(Activity query) {
        List<String> out = new ArrayList<>();
        // Route texts contain the arrow with two spaces on each side; they are kept in layout
        // order, so equals also checks the order.
        for (String t : texts(query)) if (t.contains("  →  ")) out.add(t);
        return out;
    }

    /**
     * Runs what the test left posted (ButterKnife enables clicks again by a post), then ends the bus
     * subscriptions of its screens: the bus outlives the test and keys them by class.
     */
    @After
    public void release() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Object screen : new Object[] {new MainActivity(), new HomeFragment(), new TaskActivity(),
                new GoodsOrderDetailActivity(), new MyBillWayFragment()}) {
            // The instances here are never attached to anything; they serve only as keys for
            // removeSubscription.
            RxBus.getInstance().removeSubscription(screen);
        }
    }

    /** The view with this id in the latest shown dialog that has it. */
    static View dialog(int id) {
        View[] hit = new View[1];
        Jobs.await(() -> {
            // Every shown dialog is scanned and the last one still showing with that id wins, so a
            // newer dialog takes precedence.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) hit[0] = d.findViewById(id);
            return hit[0] != null;
        });
        return hit[0];
    }

    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The package is added to the shadow package manager, so the app's lookups find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        Jobs.texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Lets delayed posts (auto refresh) run, then waits until the text shows. */
    static void await(Activity activity, String text) {
        // find returns null until the exact text is visible, and until() keeps advancing the
        // looper meanwhile.
        until(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    static void until(Callable<Boolean> condition) {
        Jobs.await(() -> {
            // Advances the clock 500 ms per pass, so posts delayed by up to that much run before
            // each check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.call();
        });
    }

    static void click(Activity activity, String text) {
        // Throws if the text is not on screen, since tap dereferences the view.
        tap(find(activity.getWindow().getDecorView(), text));
    }

    /** Clicks the view, or the nearest parent that listens for clicks (a list row). */
    static boolean tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Returns performClick's result, true when a listener handled the click, which pick relies
        // on to stop.
        return view.performClick();
    }

    static View find(View view, String text) {
        // A hidden view hides its whole subtree; the match is on the exact text, and the first hit
        // depth-first is returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View hit = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
