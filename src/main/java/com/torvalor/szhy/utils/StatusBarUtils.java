/*
 * Styles an Activity's status bar from a type code. Type 2 makes the window fullscreen, 0 lets
 * content draw under a colored translucent bar, and any other value gives a solid colored bar
 * above the content. Android 5.0 and later color the bar through the window. On 4.4 there is no
 * window color, so the solid mode inserts a colored View of status-bar height at the top of the
 * content frame, and the translucent mode removes it again. Below 4.4 only the fullscreen type has
 * an effect. Every path adjusts the first child of android.R.id.content, so nothing is adjusted
 * before a content view exists.
 */
package com.torvalor.szhy.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils {

    public static void setStatusBar(Activity activity, int statusBarType, int statusBarColor) {
        // 2：全屏
        if (statusBarType == 2) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Returns early, so in fullscreen the color is ignored and no other flags change.
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0：透明状态栏，其他：纯色状态栏
            if (statusBarType == 0) {
                setLollipopTranslucent(activity, statusBarColor);
            } else {
                setLollipopSolid(activity, statusBarColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (statusBarType == 0) {
                setKitKatTranslucent(activity, statusBarColor);
            } else {
                setKitKatSolid(activity, statusBarColor);
            }
        }
    }

    private static void setLollipopTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View mChildView = contentView.getChildAt(0);
        if (mChildView != null) {
            // Clearing fitsSystemWindows lets the layout extend under the translucent bar instead
            // of being padded below it.
            ViewCompat.setFitsSystemWindows(mChildView, false);
        }
    }

    private static void setKitKatTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View mChildView = contentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
        }
        int systemBarHeight = getStatusBarHeight(activity);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A first child exactly as tall as the status bar is taken to be the placeholder that
        // setKitKatSolid inserted, and it is removed so the content moves back under the bar; if
        // the height lookup gave 0, any zero-height first child matches.
        if (mChildView != null && mChildView.getLayoutParams() != null && mChildView.getLayoutParams().height == systemBarHeight) {
            contentView.removeView(mChildView);
            mChildView = contentView.getChildAt(0);
        }
        if (mChildView != null) {
            FrameLayout.LayoutParams lp =(FrameLayout.LayoutParams) mChildView.getLayoutParams();
            // Takes back a top margin that reserved room for the bar, e.g. a 100px margin with a
            // 75px bar becomes 25px; margins smaller than the bar are left alone. The cast
            // requires FrameLayout params on the child.
            if (lp != null && lp.topMargin >= systemBarHeight) {
                lp.topMargin -= systemBarHeight;
                mChildView.setLayoutParams(lp);
            }
        }

    }

    private static int getStatusBarHeight(Context context) {
        // 通过系统资源, 获取通知栏高度
        int result = 0;
        // 获取系统内置资源的id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, so the height then stays 0.
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static void setLollipopSolid(Activity activity, int color) {
        // 取消透明状态栏
        Window window = activity.getWindow();
        // Clears the flag that the translucent mode adds, so the bar is colored by
        // setStatusBarColor rather than drawn translucent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }

        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View mChildView = contentView.getChildAt(0);
        if (mChildView != null) {
            // fitsSystemWindows true pads the content below the bar so nothing sits under it.
            ViewCompat.setFitsSystemWindows(mChildView, true);
        }
    }

    private static void setKitKatSolid(Activity activity, int color) {
        // 透明状态栏
        Window window = activity.getWindow();
        // On 4.4 the bar can only be made translucent; the color comes from the View placed
        // beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        int systemBarHeight = getStatusBarHeight(activity);
        View mChildView = contentView.getChildAt(0);
        // Recoloring an existing placeholder keeps repeated calls from stacking a second bar View.
        if (mChildView != null && mChildView.getLayoutParams() != null && mChildView.getLayoutParams().height == systemBarHeight) {
            // 避免重复占位
            mChildView.setBackgroundColor(color);
        } else {
            if (mChildView != null) {
                // Set on the original content child before the placeholder is inserted in front of
                // it at index 0.
                ViewCompat.setFitsSystemWindows(mChildView, true);
            }
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, systemBarHeight);
            statusBarView.setBackgroundColor(color);
            contentView.addView(statusBarView, 0, lp);
        }
    }

}
