/*
 * Checks the three waybill tabs against the seeded orders. Tab 0 holds every order, tab 1 the
 * accepted and under-way ones, and tab 2 the cancelled and completed ones. cards() reads each
 * visible card as its number plus the last text it shows. The first test also rebinds a card by
 * hand, ends a refresh with an error status, loads an empty page and opens a detail. The second
 * finishes an order with the code the test server issued and waits for it to change tabs. The
 * third stops the server, detaches a tab while it loads and attaches it again, collecting RxJava
 * errors to show that none escaped.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.OrderJobsTest.click;
import static com.torvalor.szhy.OrderJobsTest.dialog;
import static com.torvalor.szhy.OrderJobsTest.texts;
import static com.torvalor.szhy.OrderJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.bean.TaskBean;
import com.torvalor.szhy.ui.activity.MyBillWayActivity;
import com.torvalor.szhy.ui.activity.OrderDetailActivity;
import com.torvalor.szhy.ui.adapter.TablayoutAdpter;
import com.torvalor.szhy.ui.adapter.cell.MyBillWayItem;
import com.torvalor.szhy.ui.fragment.MyBillWayFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** My waybills: the three tabs, their labels and pages, a card opened, a refresh after a change, a tab closed while
 * loading and opened again. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WaybillJobsTest {

    @After
    public void release() {
        new OrderJobsTest().release();
        // Drops the global error handler the third test installs, so it does not swallow errors in
        // later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheThreeTabsLoadsMoreAndOpensAnOrder() {
        Jobs.logIn("13800000001");
        MyBillWayActivity bills = Robolectric.buildActivity(MyBillWayActivity.class).setup().get();
        until(() -> cards(bills, 0).equals(List.of("SZ0001 接单", "SZ0003 进行中", "SZ0006 已取消", "SZ0004 完成", "SZ0005 完成")));
        until(() -> cards(bills, 1).equals(List.of("SZ0001 接单", "SZ0003 进行中")));
        // the SZ0003 card bound again for a finished order shows the label alone
        ArrayList<View> found = new ArrayList<>();
        fragment(bills, 1).getView().findViewsWithText(found, "SZ0003", View.FIND_VIEWS_WITH_TEXT);
        // The number's parent is the card whose holder gets rebound below.
        View card = (View) found.get(0).getParent();
        OrderBean done = new OrderBean();
        done.setStatusX(5);
        // The holder comes from the RecyclerView that owns the card, and position 0 is passed
        // wherever the card sits.
        new MyBillWayItem().convert((BaseViewHolder) ((RecyclerView) card.getParent()).getChildViewHolder(card), 0, done);
        assertEquals(View.GONE, card.findViewById(R.id.mybillway_type0_underway).getVisibility());
        ((TabLayout) bills.findViewById(R.id.mybillway_tablayout)).getTabAt(2).select();
        until(() -> cards(bills, 2).equals(List.of("SZ0006 已取消", "SZ0004 完成", "SZ0005 完成")));

        MyBillWayFragment finished = fragment(bills, 2);
        SmartRefreshLayout smart = finished.getView().findViewById(R.id.mybillway_smart);
        smart.setOnRefreshLoadmoreListener(null); // pulled down and answered with an error status: the spinner still stops
        smart.autoRefresh();
        until(smart::isRefreshing);
        finished.onFailure(TaskBean.class, new Gson().fromJson("{\"status\":1}", TaskBean.class));
        assertFalse(smart.isRefreshing());
        smart.setOnRefreshLoadmoreListener(finished);
        finished.onRefresh(smart); // the first page is asked again
        until(() -> cards(bills, 2).size() == 3);
        finished.onLoadmore(smart); // pulled up: page 2 holds no more, the rows stay
        until(() -> !smart.isLoading());
        assertEquals(3, cards(bills, 2).size());

        click(bills, "SZ0004");
        OrderDetailActivity detail = Jobs.next(bills, OrderDetailActivity.class);
        assertTrue(texts(detail).containsAll(List.of("SZ0004", "完成", "900元")));
    }

    @Test
    public void aFinishedOrderMovesToTheFinishedTab() {
        Jobs.logIn("13800000001");
        MyBillWayActivity bills = Robolectric.buildActivity(MyBillWayActivity.class).setup().get();
        until(() -> cards(bills, 1).contains("SZ0003 进行中"));
        click(bills, "SZ0003");
        OrderDetailActivity detail = Jobs.next(bills, OrderDetailActivity.class);
        click(detail, "已送达");
        OrderJobsTest.await(detail, "已完成");
        click(detail, "已完成");
        // The server records a code for that number once the order is marked done; the test waits
        // for it, then types it into the dialog.
        Jobs.await(() -> AppTestRunner.server().lastCode("13700000003") != null);
        ((EditText) dialog(R.id.dialog_pick_up_input)).setText(AppTestRunner.server().lastCode("13700000003"));
        dialog(R.id.dialog_pick_up_left).performClick();
        // event 8 refreshes every tab from page 1
        until(() -> cards(bills, 1).equals(List.of("SZ0001 接单")) && cards(bills, 2).contains("SZ0003 完成"));
    }

    @Test
    public void aTabClosedWhileLoadingAndOpenedAgainShowsTheLoadError() {
        List<Throwable> crashes = new ArrayList<>();
        // Every RxJava error that reaches the global handler is kept, so the last assertion lists
        // any that escaped.
        RxJavaPlugins.setErrorHandler(crashes::add);
        Jobs.logIn("13800000001");
        MyBillWayActivity bills = Robolectric.buildActivity(MyBillWayActivity.class).setup().get();
        until(() -> cards(bills, 0).size() == 5);
        MyBillWayFragment all = fragment(bills, 0);
        AppTestRunner.server().stop(); // every request fails from here
        all.onRefresh(null);
        until(() -> loadError(all));
        all.onRefresh(null); // still loading when the tab's view goes
        FragmentManager pages = bills.getSupportFragmentManager();
        // commitNow detaches the tab at once, taking its view away while the failing request is
        // still out.
        pages.beginTransaction().detach(all).commitNow();
        // About 1.5 seconds of wall time lets the failed request come back while the tab has no
        // view.
        long later = System.currentTimeMillis() + 1500;
        until(() -> System.currentTimeMillis() > later);
        pages.beginTransaction().attach(all).commitNow();
        until(() -> loadError(all));
        // No error may have reached the global handler during the detach and reattach.
        assertEquals(List.of(), crashes);
    }

    /**
     * Reads the tab's current view, so the tab must be attached when this is called.
     */
    private static boolean loadError(MyBillWayFragment page) {
        List<String> shown = new ArrayList<>();
        Jobs.texts(page.getView(), shown);
        return shown.contains("加载失败，点击重试");
    }

    static MyBillWayFragment fragment(MyBillWayActivity bills, int tab) {
        // The casts assume the pager's adapter is a TablayoutAdpter and that every page is a
        // MyBillWayFragment.
        return (MyBillWayFragment) ((TablayoutAdpter) ((ViewPager) bills.findViewById(R.id.mybillway_viewpager)).getAdapter()).getItem(tab);
    }

    /** "order number label" of each card the tab shows. */
    static List<String> cards(MyBillWayActivity bills, int tab) {
        List<String> out = new ArrayList<>();
        View list = fragment(bills, tab).getView().findViewById(R.id.mybillway_recycleview);
        collect(list, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view and everything under it are skipped, so cards in a gone branch are never
        // counted.
        if (view.getVisibility() != View.VISIBLE) return;
        // A card's content view gives one entry, its number plus the last text found inside it,
        // which the assertions read as the status label; the search does not go deeper.
        if (view.getId() == R.id.mybillway_type0_content) {
            List<String> shown = new ArrayList<>();
            Jobs.texts(view, shown);
            out.add(view.<android.widget.TextView>findViewById(R.id.mybillway_type0_num).getText() + " "
                    + shown.get(shown.size() - 1));
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
