// Stands for SmartRefreshLayout 1.0.x RefreshContent: what the layout asks of its wrapped content.
package com.scwang.smartrefresh.layout.api;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public interface RefreshContent {
    @NonNull View e();

    /** moves the content by the spinner */
    void a(int deltaY);

    /** can refresh: nothing under the touch can scroll up */
    boolean a();

    /** can load more: nothing under the touch can scroll down */
    boolean b();

    void a(int widthSpec, int heightSpec);

    ViewGroup.LayoutParams g();

    int c();

    int d();

    void a(int left, int top, int right, int bottom, boolean fromMeasure);

    /** the scrollable view inside the content */
    View f();

    void a(MotionEvent motionEvent);

    void h();

    boolean b(int velocity);

    void a(RefreshKernel refreshKernel, View fixedHeader, View fixedFooter);

    void b(int minDragHeight, int maxDragHeight);

    void a(ScrollBoundaryDecider boundaryDecider);

    /** load more also when the content does not fill the layout */
    void a(boolean enable);

    /** scrolls the content along with the spinner going back after a load more */
    ValueAnimator.AnimatorUpdateListener a(RefreshKernel refreshKernel, int start, int delay, int duration);
}
