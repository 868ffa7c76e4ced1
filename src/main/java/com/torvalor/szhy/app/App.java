/*
 * Sets up process-wide services for the app. The static block runs when the class loads, before
 * onCreate: it registers MaterialHeader as the default SmartRefreshLayout header and starts the
 * image loader. onCreate then stores the application context for getContext, installs LeakCanary
 * outside its analyzer process and configures Logger. After that it initializes the location
 * helper, the Baidu map SDK and JPush.
 */
package com.torvalor.szhy.app;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.baidu.mapapi.SDKInitializer;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.location.LocationHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.leakcanary.LeakCanary;

public class App extends Application {

    /**
     * Stays null until onCreate assigns it, so getContext returns null if called earlier.
     */
    private static Context context;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                return new MaterialHeader(context);
            }
        });
        // Runs at class load, before onCreate has set context, so this code cannot depend on
        // getContext().
        ImageLoaderManager.getInstance().initLoader();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before LocationHelper.getInstance(), which builds its LocationClient from
        // App.getContext().
        context = getApplicationContext();
        checkStorage();
        initLogger();
        //定位工具类初始化
        LocationHelper.getInstance().init();
        //百度地图
        SDKInitializer.initialize(getApplicationContext());
        //极光
        JPushInterface.init(this);
    }

    /**
     * 初始化日志
     */
    private void initLogger() {
        // Thread info is off and the method count is zero, so each entry shows only the message
        // under the tag M-TAG, with no stack lines.
        PrettyFormatStrategy logStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).methodOffset(0).tag("M-TAG").build();
        Logger.addLogAdapter(new AndroidLogAdapter(logStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returns true for every priority and tag, so every log level is printed with no
                // build-type check.
                return true;
            }
        });
    }

    private void checkStorage() {
        // Calls LeakCanary.install(this) only when isInAnalyzerProcess returns false.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
    }

    public static Context getContext() {
        return context;
    }
}
