/*
 * Draws a filled red circle centered in its bounds, measuring itself as a 5 dp square.
 */
package com.torvalor.szhy.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.torvalor.szhy.R;
import com.torvalor.szhy.utils.DensityUtil;

/**
 * 红点
 */

public class RedPointView extends View {
    private Paint dotPaint;
    private int viewWidth, viewHeight;


    public RedPointView(Context context) {
        this(context, null);
    }

    public RedPointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.red_point));
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are not consulted, so the dot measures 5 dp whatever size the
        // parent offers or the layout params ask for.
        setMeasuredDimension(DensityUtil.dp2px(getContext(), 5f), DensityUtil.dp2px(getContext(), 5f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller side, rounded down, so the circle touches the edges: a 14
        // pixel view gives a radius of 7.
        int radius = Math.min(viewWidth, viewHeight) / 2;
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, dotPaint);
    }
}
