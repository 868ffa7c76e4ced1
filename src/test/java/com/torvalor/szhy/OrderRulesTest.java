/*
 * Drives the order screens in Robolectric and checks what each one shows. The waybill list opens a
 * detail screen for each order, the task list accepts an order and then cancels it, and the query
 * screen narrows its routes by filter picks and then runs out of pages. The waiting and clicking
 * helpers come from OrderJobsTest, and every test logs in as the same driver first.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static com.torvalor.szhy.OrderJobsTest.await;
import static com.torvalor.szhy.OrderJobsTest.click;
import static com.torvalor.szhy.OrderJobsTest.pick;
import static com.torvalor.szhy.OrderJobsTest.routes;
import static com.torvalor.szhy.OrderJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvalor.szhy.ui.activity.MyBillWayActivity;
import com.torvalor.szhy.ui.activity.OrderDetailActivity;
import com.torvalor.szhy.ui.activity.OrderQueryActivity;
import com.torvalor.szhy.ui.activity.TaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Rules the order screens rest on: status labels and actions, the call window, cancel, filters, paging. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderRulesTest {

    /**
     * After each test OrderJobsTest's own release runs, so both classes leave the same state
     * behind for the next test.
     */
    @After
    public void release() {
        new OrderJobsTest().release();
    }

    @Test
    public void eachStatusShowsItsLabelActionAndCallWindow() {
        Jobs.logIn("13800000001");
        MyBillWayActivity bills = Robolectric.buildActivity(MyBillWayActivity.class).setup().get();
        // The list must hold all five cards before any is clicked; four of them are checked below.
        until(() -> WaybillJobsTest.cards(bills, 0).size() == 5);
        List<String> seen = new ArrayList<>();
        // Entries are collected in this order and compared as an ordered list, so reordering this
        // array means reordering the expected list too.
        for (String no : new String[] {"SZ0003", "SZ0006", "SZ0004", "SZ0005"}) {
            click(bills, no);
            OrderDetailActivity detail = Jobs.next(bills, OrderDetailActivity.class);
            TextView action = detail.findViewById(R.id.orderdetail_action);
            // Each entry reads "number status/action", then " off" when the action button is
            // disabled, then a tag for each visible control. For example, SZ0006 gives "已取消/已取消
            // off call nav": the action is disabled, call and nav are shown, and cancel is hidden.
            seen.add(no + " " + detail.<TextView>findViewById(R.id.orderdetail_status).getText() + "/" + action.getText()
                    + (action.isEnabled() ? "" : " off") + shown(detail, R.id.orderdetail_call, " call")
                    + shown(detail, R.id.orderdetail_cancel_order, " cancel") + shown(detail, R.id.orderdetail_go_destination, " nav"));
        }
        // the call icon shows for three days after the end (SZ0004 ended 2.8 days ago, SZ0005 39 days ago)
        assertEquals(List.of("SZ0003 配送中/已送达 call nav", "SZ0006 已取消/已取消 off call nav",
                "SZ0004 完成/送达 off call", "SZ0005 完成/送达 off"), seen);
    }

    @Test
    public void cancelsAnAcceptedOrder() {
        Jobs.logIn("13800000001");
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The accept button has to be on screen before the click, and "已接单" confirms the server
        // took it before the card is opened.
        await(tasks, "接单");
        click(tasks, "接单");
        await(tasks, "已接单");
        tasks.findViewById(R.id.task_type0_content).performClick();
        OrderDetailActivity detail = Jobs.next(tasks, OrderDetailActivity.class);
        // Cancelling moves the order's status text to "已拒绝", shows the toast and leaves the action
        // button disabled.
        click(detail, "取消订单");
        await(detail, "已拒绝");
        assertEquals("已取消订单", toast());
        assertFalse(detail.findViewById(R.id.orderdetail_action).isEnabled());
    }

    @Test
    public void filtersBySeveralLengthsAModelAndTheLastGoodsTypeThenHasNoMorePages() {
        Jobs.logIn("13800000001");
        OrderQueryActivity query = Robolectric.buildActivity(OrderQueryActivity.class).setup().get();
        // All four routes load unfiltered before any filter is applied, so each later list is a
        // narrowing of these.
        until(() -> routes(query).size() == 4);
        query.findViewById(R.id.orderquery_type_reg).performClick();
        pick("4.2米");
        pick("9.6米");
        // Two lengths picked in one dialog cut the four routes to two; "确定" applies them.
        pick("确定");
        until(() -> routes(query).equals(List.of("深圳  →  广州", "广州  →  长沙")));
        query.findViewById(R.id.orderquery_type_reg).performClick();
        pick("冷藏车");
        pick("确定");
        until(() -> routes(query).equals(List.of("长沙  →  上海")));
        query.findViewById(R.id.orderquery_type_reg).performClick();
        pick("电子产品"); // the 7th of 7 goods types: exactly the collapse size, so no expander
        pick("确定");
        until(() -> routes(query).equals(List.of("深圳  →  上海")));

        SmartRefreshLayout smart = query.findViewById(R.id.orderquery_smart);
        // Calling the load-more callback directly stands in for a pull-up. The empty second page
        // switches load-more off and leaves the one route in place.
        query.onLoadmore(smart); // pulled up: no page 2
        until(() -> !smart.isEnableLoadmore());
        assertEquals(List.of("深圳  →  上海"), routes(query));
    }

    /**
     * Returns the tag only for a visible view, so gone or invisible controls leave no trace in the
     * entry.
     */
    private static String shown(OrderDetailActivity detail, int id, String name) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE ? name : "";
    }
}
