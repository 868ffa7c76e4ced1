/*
 * Tests the message screens. The message button on the main screen opens MsgActivity, whose first
 * page holds 10 items. A pull up from the bottom loads two more, for 12. Tapping the first row
 * opens MsgDetailActivity with that message's title and content. pullUp imitates a finger drag
 * through SmartRefreshLayout's touch handling.
 */
package com.torvalor.szhy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.MsgActivity;
import com.torvalor.szhy.ui.activity.MsgDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Messages: the list from the main screen, load more, one message opened. */
@RunWith(AppTestRunner.class)
public class MsgJobsTest {

    /** Pulls the list up by a finger drag, a second after the last move settled. */
    private static void pullUp(SmartRefreshLayout smart) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        // The drag starts at the centre of the layout.
        float x = smart.getWidth() / 2f, y = smart.getHeight() / 2f;
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each 100 pixels higher, so 1000 pixels upward, released at
            // 110 ms.
            smart.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - 100 * i, 0));
        }
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 1000, 0));
    }

    @Test
    public void messagesListLoadMoreAndOpenOne() {
        Jobs.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No idle is needed here: Jobs.next waits for the started intent.
        main.findViewById(R.id.main_msg).performClick();
        MsgActivity msgs = Jobs.next(main, MsgActivity.class);
        RecyclerView list = msgs.findViewById(R.id.msg_recycle);
        // Waits until the adapter is set and at least one row is laid out.
        Jobs.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());

        SmartRefreshLayout smart = msgs.findViewById(R.id.msg_smart);
        // Scrolled to the last of the ten rows, so the list sits at its bottom where a pull up
        // loads more.
        list.scrollToPosition(9);
        pullUp(smart);
        // Waits for both the two extra items and the end of loading.
        Jobs.await(() -> list.getAdapter().getItemCount() == 12 && !smart.isLoading());

        list.scrollToPosition(0);
        // After scrolling back, row 0 has to be bound before it can be clicked.
        Jobs.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MsgDetailActivity detail = Jobs.next(msgs, MsgDetailActivity.class);
        assertEquals("系统升级通知", ((TextView) detail.findViewById(R.id.msg_detail_title)).getText().toString());
        // Detail shows the first message's title and content.
        assertEquals("本周六凌晨系统升级，期间暂停接单。", ((TextView) detail.findViewById(R.id.msg_detail_content)).getText().toString());
    }
}
