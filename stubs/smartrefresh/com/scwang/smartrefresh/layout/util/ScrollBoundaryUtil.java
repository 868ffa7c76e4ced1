// Stands for SmartRefreshLayout 1.0.x ScrollBoundaryUtil.
package com.scwang.smartrefresh.layout.util;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ScrollBoundaryUtil {

    /** Whether (x, y) of group lies in child; point gets the offset into the child's coordinates. */
    public static boolean isTransformedTouchPointInView(ViewGroup group, View child, float x, float y, PointF point) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Only the child's offset and translation are undone here, whereas the library also
        // inverts the child's matrix, so a scaled or rotated child is hit-tested differently in
        // this stub.
        float dx = group.getScrollX() - child.getLeft() - child.getTranslationX();
        float dy = group.getScrollY() - child.getTop() - child.getTranslationY();
        boolean in = x + dx >= 0 && y + dy >= 0 && x + dx < child.getWidth() && y + dy < child.getHeight();
        if (in && point != null) {
            point.set(dx, dy);
        }
        return in;
    }

    /** Whether the view can still scroll down. */
    public static boolean canScrollDown(View view) {
        return view.canScrollVertically(1);
    }

    /** Whether nothing under the touch point can scroll in direction (-1 up, 1 down). */
    public static boolean noneCanScroll(View view, MotionEvent event, int direction) {
        if (view.getVisibility() == View.VISIBLE && view.canScrollVertically(direction)) {
            return false;
        }
        if (view instanceof ViewGroup && event != null) {
            ViewGroup group = (ViewGroup) view;
            PointF point = new PointF();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (isTransformedTouchPointInView(group, child, event.getX(), event.getY(), point)) {
                    MotionEvent local = MotionEvent.obtain(event);
                    local.offsetLocation(point.x, point.y);
                    boolean result = noneCanScroll(child, local, direction);
                    local.recycle();
                    return result;
                }
            }
        }
        return true;
    }
}
