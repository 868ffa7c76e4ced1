/*
 * Checks the driver's money screens against the seeded server data. The wallet shows its totals
 * and links to the bills. The bill list is checked for its month total, month picker, paging and
 * pull-to-refresh. The monthly waybill figures are paged back with the arrows, and the credit
 * gauge is drawn to a bitmap. main() gives a logged-in main screen with the side menu opened once
 * the balance has arrived. drag() and loadMore() imitate finger gestures, because pulls and wheel
 * turns are made of touch events. text() reads a TextView by id from either an activity or a view.
 */
package com.torvalor.szhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvalor.szhy.ui.activity.BillWayDataActivity;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.MyBalanceActivity;
import com.torvalor.szhy.ui.activity.MyBillActivity;
import com.torvalor.szhy.ui.activity.MyCreditActivity;
import com.torvalor.szhy.ui.widget.CreditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The driver's money: wallet, bills, monthly waybill figures, credit. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest {

    /** The main screen of the seeded complete driver, once his info has arrived. */
    private static MainActivity main() {
        Jobs.logIn("13800000001");
        // Location is granted before the main screen is built, as on a device where the driver
        // already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting on the balance text makes sure the driver's info has come back before the menu
        // is opened.
        Jobs.await(() -> text(main, R.id.home_left_wallet_money).equals("1280.50"));
        main.findViewById(R.id.main_menu).performClick();
        Jobs.await(() -> true);
        return main;
    }

    private static String text(Object in, int id) {
        // Takes an Activity or a View, so fragment page views can be read the same way; any other
        // argument fails with a ClassCastException.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** A finger drag of dy pixels down the middle of the view, a second after the last move settled. */
    private static void drag(View view, float dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // All events share down time t so they form one gesture, starting at the centre of the
        // view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are ten moves, each a tenth of dy and 10 ms apart, then the up 10 ms after the
        // last move. For dy = -2000 every step moves the finger 200 pixels up.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void walletShowsTotalsAndItsDetailOpensTheBills() {
        MainActivity main = main();
        // The wallet entry sits in the side menu that main() opened.
        main.findViewById(R.id.home_left_wallet).performClick();
        MyBalanceActivity wallet = Jobs.next(main, MyBalanceActivity.class);
        Jobs.await(() -> wallet.findViewById(R.id.mybalance_content).isShown());
        assertEquals("1280.50", text(wallet, R.id.mybalance_money));
        assertEquals("300.00", text(wallet, R.id.mybanlance_enable_money));
        assertEquals("980.50", text(wallet, R.id.mybalance_settling));
        assertEquals("1320.0", text(wallet, R.id.mybalance_income));
        assertEquals("1005.0", text(wallet, R.id.mybalance_pay));
        wallet.findViewById(R.id.mybalance_detail).performClick();
        Jobs.next(wallet, MyBillActivity.class);
    }

    @Test
    public void billsShowTheMonthLoadMoreAnotherMonthAndRefresh() {
        main();
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.mybill_recycleview);
        // getChildCount counts laid-out row views, not adapter items, so this waits until the
        // first page is bound and drawn.
        Jobs.await(() -> list.getAdapter() != null && list.getChildCount() == 4);
        assertEquals("本月消费 ¥645.00", text(bills, R.id.mybill_allpay));
        // The banner keeps its ViewPager as its first child; one page means a single banner.
        ViewPager banner = (ViewPager) ((ViewGroup) bills.findViewById(R.id.mybill_banner)).getChildAt(0);
        assertEquals(1, banner.getAdapter().getCount());
        List<String> rows = new ArrayList<>();
        Jobs.texts(list, rows);
        assertTrue(rows.toString(), rows.contains("提现") && rows.contains("过路费"));

        SmartRefreshLayout smart = bills.findViewById(R.id.mybill_smart);
        bills.findViewById(R.id.mybill_date).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View wheel = picker.findViewById(R.id.dialog_date_wheelview);
        // A long upward drag first, then a downward one of 40 dp turned into pixels by the density
        // (80 pixels at density 2). The month confirmed after this gives a different total and a
        // page of 10 items.
        drag(wheel, -2000);
        drag(wheel, 40 * wheel.getResources().getDisplayMetrics().density);
        picker.findViewById(R.id.dialog_date_confirm).performClick();
        // The picked month shows 10 items; one load-more adds a single item, making 11.
        Jobs.await(() -> text(bills, R.id.mybill_allpay).equals("本月消费 ¥360.00") && list.getAdapter().getItemCount() == 10);
        String month = text(bills, R.id.mybill_date);
        loadMore(smart, list);
        Jobs.await(() -> !smart.isLoading() && list.getAdapter().getItemCount() == 11);
        loadMore(smart, list); // the server has no more
        Jobs.await(() -> !smart.isLoading());

        // The list goes back to its top before the pull, so the downward drag reaches the refresh
        // layout instead of scrolling rows.
        list.scrollToPosition(0);
        drag(smart, 1000);
        // isRefreshing is already true straight after the drag, before the reload has run.
        assertTrue(smart.isRefreshing());
        Jobs.await(() -> !smart.isRefreshing());
        // Refreshing keeps the picked month and goes back to its first page of 10.
        assertEquals(month, text(bills, R.id.mybill_date));
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(smart, list); // the refresh turns load-more back on
        Jobs.await(() -> !smart.isLoading() && list.getAdapter().getItemCount() == 11);
    }

    /** Pulls up at the end of the list. */
    private static void loadMore(SmartRefreshLayout smart, RecyclerView list) {
        // The list is scrolled to its last item so the upward drag reaches load-more; isLoading
        // must be true straight away.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        drag(smart, -1000);
        assertTrue(smart.isLoading());
    }

    @Test
    public void waybillFiguresPageByMonthWithTheArrows() {
        MainActivity main = main();
        main.findViewById(R.id.home_left_waybill).performClick();
        BillWayDataActivity figures = Jobs.next(main, BillWayDataActivity.class);
        ViewPager pager = figures.findViewById(R.id.billway_data_viewpager);
        // The shown page's view is reached through the adapter's fragment for the current item.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        Jobs.await(() -> text(page, R.id.billway_data_nums).equals("5"));
        assertEquals("900.0", text(page, R.id.billway_data_income));
        assertEquals("1", text(page, R.id.billway_data_completes));
        assertEquals("100.0%", text(page, R.id.billway_data_praise_rate));
        // On the current month the right arrow is gone, and it shows again once the screen has
        // stepped back a month.
        assertEquals(View.GONE, figures.findViewById(R.id.billway_data_right).getVisibility());
        String thisMonth = text(figures, R.id.billway_data_datatime);

        figures.findViewById(R.id.billway_data_left).performClick();
        View before = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // For the month before, the figures must read 1 waybill and 420.0 income, and the shown
        // month label must change.
        Jobs.await(() -> before != null && text(before, R.id.billway_data_nums).equals("1"));
        assertEquals("420.0", text(before, R.id.billway_data_income));
        assertTrue(!thisMonth.equals(text(figures, R.id.billway_data_datatime)));
        assertEquals(View.VISIBLE, figures.findViewById(R.id.billway_data_right).getVisibility());
    }

    @Test
    public void creditOpensAndDrawsItsGauge() {
        MyCreditActivity credit = Robolectric.buildActivity(MyCreditActivity.class).setup().get();
        // The gauge is taken by position, as the second child of the layout's root, so a layout
        // that moves it breaks this cast.
        ViewGroup page = (ViewGroup) ((ViewGroup) credit.findViewById(android.R.id.content)).getChildAt(0);
        CreditView gauge = (CreditView) page.getChildAt(1);
        // Waits for layout because createBitmap throws on a zero width or height.
        Jobs.await(() -> gauge.getWidth() > 0);
        Bitmap shot = Bitmap.createBitmap(gauge.getWidth(), gauge.getHeight(), Bitmap.Config.ARGB_8888);
        gauge.draw(new Canvas(shot));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        int white = 0;
        // Only fully opaque white pixels are counted; an undrawn ARGB bitmap holds none, so more
        // than 500 shows the gauge drew itself.
        for (int p : pixels) if (p == 0xffffffff) white++;
        assertTrue("white pixels " + white, white > 500);
    }
}
