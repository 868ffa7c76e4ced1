/*
 * A spacer view whose height equals the system status bar's, read from the platform dimension
 * resource, or 0 when that resource is not found.
 */
package com.torvalor.szhy.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Desc:状态栏高度的 dummy 视图
 */

public class StateHeightView extends View {
    public StateHeightView(Context context) {
        super(context);
    }

    public StateHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimension is looked up by name at run time because it is not public in android.R.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (identifier > 0) {
            height = getResources().getDimensionPixelSize(identifier);
        }
        setMeasuredDimension(widthMeasureSpec, height);
    }
}
