// Stands for SmartRefreshLayout 1.0.x RefreshContent: what the layout asks of its wrapped content.
package com.scwang.smartrefresh.layout.api;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public interface RefreshContent {
    @NonNull View getView();

    /** moves the content by the spinner */
    void moveSpinner(int deltaY);

    /** can refresh: nothing under the touch can scroll up */
    boolean canRefresh();

    /** can load more: nothing under the touch can scroll down */
    boolean canLoadmore();

    void measure(int widthSpec, int heightSpec);

    ViewGroup.LayoutParams getLayoutParams();

    int getMeasuredWidth();

    int getMeasuredHeight();

    void layout(int left, int top, int right, int bottom, boolean fromMeasure);

    /** the scrollable view inside the content */
    View getScrollableView();

    void onActionDown(MotionEvent motionEvent);

    void onActionUpOrCancel();

    boolean fling(int velocity);

    void setupComponent(RefreshKernel refreshKernel, View fixedHeader, View fixedFooter);

    void onInitialHeaderAndFooter(int headerHeight, int footerHeight);

    void setScrollBoundaryDecider(ScrollBoundaryDecider boundaryDecider);

    /** load more also when the content does not fill the layout */
    void setEnableLoadmoreWhenContentNotFull(boolean enable);

    /** scrolls the content along with the spinner going back after a load more */
    ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(RefreshKernel refreshKernel, int start, int delay, int duration);
}
