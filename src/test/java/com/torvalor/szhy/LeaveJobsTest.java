/*
 * Tests the leave form reached from the home screen. open() logs in, waits for the logged-in home,
 * taps the leave entry, fills in the name and picks the type. pick() walks one time row through
 * its date dialog and then its time dialog. The tests check the computed duration, the times that
 * are refused with a toast, and what the local server records under "leave".
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvalor.szhy.ui.activity.LeaveActivity;
import com.torvalor.szhy.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Leave from the home screen: type, start and end (date then time), duration, reason. */
@RunWith(AppTestRunner.class)
public class LeaveJobsTest {

    @Test
    public void submitsTheLeaveWithItsDuration() {
        LeaveActivity leave = open();
        pick(leave, R.id.leak_starttime_reg, day(1, 9));
        pick(leave, R.id.leak_endtime_reg, day(2, 18));
        // Day 1 at 09:00 to day 2 at 18:00 is 33 hours, shown as one day and nine hours.
        assertEquals("1天9小时", text(leave, R.id.leave_long));
        // With the end at day 1 08:00, before the start, the end stays at day 2 18:00.
        pick(leave, R.id.leak_endtime_reg, day(1, 8)); // before the start: refused
        pick(leave, R.id.leak_starttime_reg, day(1, 12)); // before the end shown: taken
        // Day 1 at 12:00 to day 2 at 18:00 is 30 hours, one day and six hours.
        assertEquals("1天6小时", text(leave, R.id.leave_long));
        pick(leave, R.id.leak_starttime_reg, day(3, 10)); // after the end: refused
        ((EditText) leave.findViewById(R.id.leave_reason)).setText("回家");
        tap(leave, R.id.leave_commit);

        // Waits until the local server has recorded exactly one leave submission.
        Jobs.await(() -> AppTestRunner.server().submitted("leave").size() == 1);
        // The recorded entry's string form is parsed as a JSON object.
        JsonObject sent = JsonParser.parseString(((List<?>) AppTestRunner.server().submitted("leave")).get(0).toString()).getAsJsonObject();
        assertEquals("张师傅", sent.get("name").getAsString());
        assertEquals("病假", sent.get("type").getAsString());
        // Times are sent as epoch-millisecond strings; matching day 1 12:00 proves that the
        // refused day 3 start did not replace it.
        assertEquals(day(1, 12).getTimeInMillis() + "", sent.get("start_time").getAsString());
        assertEquals(day(2, 18).getTimeInMillis() + "", sent.get("end_time").getAsString());
        assertEquals("回家", sent.get("reason").getAsString());
        assertEquals("1天6小时", sent.get("days").getAsString());
        // A successful submit finishes the activity.
        Jobs.await(leave::isFinishing);
    }

    @Test
    public void anEndBeforeTheStartOrNoReasonStaysOnTheDevice() {
        LeaveActivity leave = open();
        pick(leave, R.id.leak_starttime_reg, day(2, 10));
        pick(leave, R.id.leak_endtime_reg, day(1, 10));
        // The end on day 1 is before the day 2 start, so it is refused with a toast and the end
        // field stays empty.
        assertEquals("结束时间不能小于开始时间", toast());
        assertEquals("", text(leave, R.id.leave_endtime));
        // Day 3 at 10:00 is 24 hours after the start and is accepted, leaving only the missing
        // reason to refuse the commit.
        pick(leave, R.id.leak_endtime_reg, day(3, 10));
        tap(leave, R.id.leave_commit);
        assertEquals("请填写请假事由", toast());
        // Neither refusal reached the server.
        assertTrue(AppTestRunner.server().submitted("leave").isEmpty());
    }

    /** A logged-in complete driver taps the home leave entry, names himself and picks the second type. */
    private static LeaveActivity open() {
        Jobs.logIn("13800000001");
        // Location permissions are granted before MainActivity is built, so the screen starts with
        // them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        Jobs.await(() -> {
            // The same list is reused on every pass, so it is cleared before it is collected
            // again.
            texts.clear();
            Jobs.texts(main.getWindow().getDecorView(), texts);
            // The driver-type label appears only with the logged-in home data.
            return texts.contains("专职司机");
        });
        tap(main, R.id.home_leave);
        LeaveActivity leave = Jobs.next(main, LeaveActivity.class);
        // The form's content becomes visible only after the screen's own load, so nothing is typed
        // before that.
        Jobs.await(() -> leave.findViewById(R.id.leave_content).getVisibility() == View.VISIBLE);
        ((EditText) leave.findViewById(R.id.leave_name)).setText("张师傅");
        tap(leave, R.id.leak_classify_reg);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The label confirms that the dialog item took effect.
        assertEquals("病假", text(leave, R.id.leave_classify));
        return leave;
    }

    /** Taps a time row, then sets the date and the time in the dialogs it opens. */
    private static void pick(LeaveActivity leave, int row, Calendar at) {
        tap(leave, row);
        // Cast to a date picker, because the row tap is expected to open one as the latest dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the confirm lets the activity open the time dialog, which then becomes the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always 0, matching day(), so the stored time equals day().getTimeInMillis().
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Calendar day(int fromToday, int hour) {
        // Today plus fromToday days at hour:00:00.000 local time; add rolls the month and year, so
        // the 31st plus one day is the 1st of the next month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), hour, 0, 0);
        // set with six fields leaves the milliseconds of the current time, so they are zeroed
        // separately.
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap with the looper run around it (ButterKnife ignores clicks until its post re-enables them, across tests too). */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        // Idling after the click lets the dialogs or screens it posts appear before the caller
        // looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
