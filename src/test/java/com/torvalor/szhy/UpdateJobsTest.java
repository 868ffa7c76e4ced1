/*
 * Exercises the update flow against the test server. It covers the new-version dialog on the main
 * screen and the download service that dialog starts. It checks the installer intent,
 * notification, toast and saved apk at the end. It also covers a download that cannot be saved, a
 * forced update refused, an up-to-date check from settings, and progress shown when download
 * events arrive out of step with the screens. Dialog views are found through ShadowDialog's record
 * of shown dialogs, because dialogs live in their own windows and not in an activity's view tree.
 * Every test starts from a fresh process state.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static com.torvalor.szhy.ProfileJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.service.DownLoadService;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.SettingActivity;
import com.torvalor.szhy.utils.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The version check on start and from settings, and the update download. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateJobsTest {

    @Before
    public void setUp() throws Exception {
        ProfileJobsTest.freshProcess();
    }

    @Test
    public void newerVersionOnStartDownloadsAndInstalls() throws Exception {
        MainActivity main = ProfileJobsTest.main("13800000001");
        Jobs.await(() -> dialogView(R.id.dialog_newversion_down) != null);
        assertEquals("发现新版本", ((TextView) dialogView(R.id.dialog_newversion_title)).getText().toString());
        tap(dialogView(R.id.dialog_newversion_down));
        Intent start = shadowOf(main).getNextStartedService();
        // Robolectric does not run started services by itself, so the intent the dialog sent is
        // turned into a service by hand.
        DownLoadService service = Robolectric.buildService(DownLoadService.class, start).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(start, 0, 1)); // not restarted without its url
        // Once the download ends the service starts the installer as an activity, and awaitStarted
        // polls for that intent.
        Intent install = awaitStarted(service);
        // The progress dialog must read 100% by the time the installer is started.
        assertEquals("已下载100%", ((TextView) dialogView(R.id.dialog_progress_title)).getText().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getNotification(4369);
        assertEquals("下载完成", shadowOf(done).getContentText());
        assertEquals("下载文件成功", toast());
        // listFiles returns null if the folder was never made, so in that case this check fails
        // with a NullPointerException rather than an assertion.
        File[] apks = new File(Environment.getExternalStorageDirectory(), "Szhy/apk").listFiles();
        assertEquals(1, apks.length);
        assertTrue(apks[0].length() > 0);
    }

    @Test
    public void aDownloadThatCannotBeSavedIsReportedAsFailed() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "Szhy").createNewFile(); // a file where the apk folder goes
        MainActivity main = ProfileJobsTest.main("13800000001");
        Jobs.await(() -> dialogView(R.id.dialog_newversion_down) != null);
        tap(dialogView(R.id.dialog_newversion_down));
        // startCommand runs onStartCommand at once; the failure is only seen later, through the
        // toast.
        Robolectric.buildService(DownLoadService.class, shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
        Jobs.await(() -> "下载失败!".equals(toast()));
    }

    @Test
    public void declinedForcedUpdateClosesTheApp() throws Exception {
        // Marks the server's version answer as forced before the main screen asks for it.
        AppTestRunner.server().forceUpdate();
        MainActivity main = ProfileJobsTest.main("13800000001");
        Jobs.await(() -> dialogView(R.id.dialog_newversion_cancel) != null);
        assertFalse(main.isFinishing());
        // Refusing a forced update finishes the main screen, which is what closes the app.
        tap(dialogView(R.id.dialog_newversion_cancel));
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsCheckSaysAlreadyNewest() throws Exception {
        // With the installed versionCode raised to 2, the server's offer no longer counts as
        // newer, so the check ends in the already-newest toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        SettingActivity settings = SettingsJobsTest.settings();
        tap(settings, R.id.setting_update);
        Jobs.await(() -> "当前已是最新版本".equals(toast()));
    }

    @Test
    public void downloadEndSeenWithoutItsStartKeepsBothScreensShowingProgress() throws Exception {
        MainActivity main = ProfileJobsTest.main("13800000001");
        tap(main, R.id.home_left_setting);
        SettingActivity settings = Jobs.next(main, SettingActivity.class);
        RxBus.getInstance().post(new BusEvent(20)); // a download started before these screens subscribed ends
        RxBus.getInstance().post(new BusEvent(19)); // the next one starts
        // Each of the two screens must show a progress dialog of its own; progressShownIn tells
        // which screen a dialog belongs to.
        Jobs.await(() -> progressShownIn(main) && progressShownIn(settings));
    }

    private static boolean progressShownIn(Activity activity) {
        // A dialog's context wraps the activity it was made from, so unwrapping one level names
        // the owner. Only dialogs that are still showing and hold the progress title count.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dialog_progress_title) != null
                    && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) return true;
        }
        return false;
    }

    private static Intent awaitStarted(DownLoadService service) {
        // A one-slot array lets the lambda keep what it found, because a captured local cannot be
        // reassigned. getNextStartedActivity removes each intent it returns, so the found one must
        // be kept rather than asked for again.
        Intent[] started = new Intent[1];
        Jobs.await(() -> (started[0] = shadowOf(service).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The view with this id in a dialog shown so far, or null. */
    private static View dialogView(int id) {
        // Closed dialogs are searched too, in the order they were shown, so an older dialog
        // holding the same id wins over a newer one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
