/*
 * Downloads an APK in the background from the "url" extra, shows progress in a status-bar
 * notification and on RxBus, and opens the package installer once the file is saved.
 * onStartCommand sets the target path and presenter, posts the first notification and starts
 * DownloadPresenter. The presenter then calls back into onProgress, onSuccess or onError, and each
 * of them updates the same notification. Every callback reads the fields set in initDownload, so
 * initDownload must run first. Success and error both end with stopSelf, and the resulting
 * onDestroy releases the presenter.
 */
package com.torvalor.szhy.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.dg.uricompat.UriUtils;
import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;
import com.torvalor.szhy.api.DownloadApi;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.presenter.DownloadPresenter;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.ToastUtils;

import java.io.File;

public class DownLoadService extends Service implements DownloadApi.DownloadCallback {

    private String downloadUrl;
    private NotificationManager notificationManager;//消息通知
    private NotificationCompat.Builder notificationBuilder;
    private DownloadPresenter downloadTask;
    private String saveDir;//文件保存目录
    private String fileName;//文件名

    /**
     * Nothing can bind to this service, because onBind returns null; it is only started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Empties the APK directory before choosing a new name, so each run leaves at most the one
     * file it downloads. The name is the current time in milliseconds plus ".apk".
     */
    private void initDownload(Intent intent) {
        clearOldApks();
        downloadTask = new DownloadPresenter(this);
        downloadUrl = intent.getStringExtra("url");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Must be the same directory that clearOldApks deletes, because onSuccess reopens the file
        // at saveDir/fileName.
        saveDir = Environment.getExternalStorageDirectory() + File.separator + "Szhy" + File.separator + "apk";
        fileName = System.currentTimeMillis() + ".apk";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("onStartCommand");
        initDownload(intent);
        showNotificationAndStart();
        // With START_NOT_STICKY, the system does not recreate the service after killing it.
        // initDownload reads the url extra straight from the intent, so it needs a real intent.
        return START_NOT_STICKY;
    }


    /**
     * 配置开始下载通知栏
     */
    private void showNotificationAndStart() {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.icon_app);
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
        notificationBuilder.setContentText("已下载0%");
        notificationBuilder.setTicker("开始下载");
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);
        // A determinate bar over 0..100, the same range as the percent computed in onProgress.
        notificationBuilder.setProgress(100, 0, false);
        notificationBuilder.setWhen(System.currentTimeMillis()).setOngoing(true);

        // Every update uses id 4369, so each notify replaces this notification instead of adding a
        // new one.
        notificationManager.notify(4369, notificationBuilder.build());
        RxBus.getInstance().post(new BusEvent(19));
        // Starts only after notificationBuilder is set, because the callbacks update it.
        downloadTask.download(downloadUrl, saveDir, fileName);

    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast("下载文件成功");
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
        notificationBuilder.setContentText("下载完成");
        notificationBuilder.setTicker("下载完成");
        notificationBuilder.setProgress(100, 100, false);
        notificationManager.notify(4369, notificationBuilder.build());
        //安装
        File file = new File(saveDir, fileName);
        Uri uri;
        // Below API 24 a plain file Uri is used; from API 24 on, UriUtils.fromFile builds the Uri
        // passed to the installer.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = UriUtils.fromFile(this, file);
        }
        Logger.d("" + uri.getPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required to start an activity from a Service context. The read grant lets
        // the receiving activity open the Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
        RxBus.getInstance().post(new BusEvent(20));
        // Stopping the service triggers onDestroy, which releases the presenter.
        stopSelf();
    }

    @Override
    public void onError(Throwable e) {
        Logger.d("" + e.getMessage());
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
        notificationBuilder.setContentText("下载失败");
        notificationBuilder.setTicker("下载失败");
        notificationBuilder.setProgress(100, 100, false);
        notificationManager.notify(4369, notificationBuilder.build());
        ToastUtils.showToast("下载失败!");
        RxBus.getInstance().post(new BusEvent(20));
        // Posts event 20 as onSuccess does, and also event 22, which only the error path posts.
        RxBus.getInstance().post(new BusEvent(22));
        stopSelf();

    }

    @Override
    public void onProgress(long total, long progress) {
        // Float division keeps the fraction: total 2000 and progress 500 give 0.25 * 100 = 25. If
        // total is 0, the quotient is NaN or infinity, and the int cast gives 0 or
        // Integer.MAX_VALUE.
        int percent = (int) ((progress / (float) total) * 100);
        String s = "已下载" + percent + "%";
        notificationBuilder.setContentText(s);
        notificationBuilder.setProgress(100, percent, false);
        notificationManager.notify(4369, notificationBuilder.build());
        // Posts event 21 with the same percent that is shown in the notification.
        RxBus.getInstance().post(new BusEvent(21, percent));
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and nulls the field, so the task is not reused after the service
        // stops.
        downloadTask.release();
        downloadTask = null;
    }

    /**
     * Static, so it can be called without a service instance. It deletes every file under the
     * directory but leaves the directories themselves, because deleteRecursive only deletes
     * entries that are not directories.
     */
    public static void clearOldApks() {
        String dir = Environment.getExternalStorageDirectory() + File.separator + "Szhy" + File.separator + "apk";
        File file = new File(dir);
        if (file.exists()) {
            deleteRecursive(file);
        }
    }

    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        } else if (fileOrDirectory.exists()) {
            fileOrDirectory.delete();
            Logger.d("delete " + fileOrDirectory.getName());
        }
    }

}
