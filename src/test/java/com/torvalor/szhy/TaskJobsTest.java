/*
 * Takes one logged-in driver's task list through three server-backed changes. First it transfers
 * the first order of a two-order task. Then it accepts the order left on its own. Last it marks an
 * under-way order delivered from its detail screen, after which the list must reload. The helpers
 * and the cleanup after each test come from OrderJobsTest.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.OrderJobsTest.await;
import static com.torvalor.szhy.OrderJobsTest.click;
import static com.torvalor.szhy.OrderJobsTest.dialog;
import static com.torvalor.szhy.OrderJobsTest.texts;
import static com.torvalor.szhy.OrderJobsTest.until;

import com.torvalor.szhy.ui.activity.OrderDetailActivity;
import com.torvalor.szhy.ui.activity.TaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** My tasks: transfer a task, accept an order, reload after an order changes elsewhere. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TaskJobsTest {

    @After
    public void release() {
        // OrderJobsTest's cleanup is borrowed through a throwaway instance, so both classes leave
        // the same state behind.
        new OrderJobsTest().release();
    }

    @Test
    public void transfersAcceptsAndReloadsAfterAChange() {
        Jobs.logIn("13800000001");
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        await(tasks, "订单1/2");
        tasks.findViewById(R.id.task_type0_transfer).performClick(); // SZ0001
        // The left button of the tips dialog confirms the transfer.
        dialog(R.id.dialog_tips_left).performClick();
        until(() -> !texts(tasks).contains("订单1/2") && texts(tasks).contains("东莞市南城区宏图路"));

        click(tasks, "接单"); // SZ0002, now alone in its task
        await(tasks, "已接单");

        click(tasks, "长沙市岳麓区麓谷"); // SZ0003, under way
        OrderDetailActivity detail = Jobs.next(tasks, OrderDetailActivity.class);
        click(detail, "已送达");
        await(tasks, "送达"); // event 8 reloads my tasks
    }
}
