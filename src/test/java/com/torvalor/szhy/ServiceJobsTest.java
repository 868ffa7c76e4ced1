/*
 * Tests the customer center chat reached from the drawer. The test waits for the home screen,
 * opens the center, and checks the first answer and then a typed question with its answer. shown
 * refills one shared list with the texts under a view, so each wait reads the latest screen.
 */
package com.torvalor.szhy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.torvalor.szhy.ui.activity.CustomCenterActivity;
import com.torvalor.szhy.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Customer center from the drawer: the first answer, then a typed question and its answer. */
@RunWith(AppTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void answersTheTypedQuestion() {
        Jobs.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        // "专职司机" on the home screen marks it as loaded before the drawer is opened.
        Jobs.await(() -> shown(main.getWindow().getDecorView(), texts).contains("专职司机"));
        tap(main, R.id.main_menu);
        tap(main, R.id.home_left_custom_reg);
        CustomCenterActivity center = Jobs.next(main, CustomCenterActivity.class);
        View chat = center.findViewById(R.id.customcenter_content_recycle);
        // The chat list shows one item at first: five lines starting with the "接单" answer.
        Jobs.await(() -> shown(chat, texts).size() == 1);
        assertEquals(5, texts.get(0).split("\n").length);
        assertEquals("1、接单：首页或我的任务中点击接单即可。", texts.get(0).split("\n")[0]);

        ((EditText) center.findViewById(R.id.customcenter_question)).setText("怎么提现？");
        tap(center, R.id.customcenter_search);
        // Three items are shown now: the first answer, the question as typed and the matched
        // answer.
        Jobs.await(() -> shown(chat, texts).size() == 3);
        assertEquals(Arrays.asList("怎么提现？", "2、提现：钱包余额每周结算一次。"), texts.subList(1, 3));
    }

    private static List<String> shown(View view, List<String> texts) {
        // Clearing first keeps texts from an earlier call out of the result.
        texts.clear();
        Jobs.texts(view, texts);
        return texts;
    }

    /** A tap with the looper run around it (ButterKnife ignores clicks until its post re-enables them, across tests too). */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
