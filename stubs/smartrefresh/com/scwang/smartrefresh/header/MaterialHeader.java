// Stands for SmartRefreshLayout 1.0.x MaterialHeader: a round progress disc that drops in over the content.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MaterialHeader extends View implements RefreshHeader {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRadius;
    private int mBackColor = Color.WHITE;
    private int mArcColor = 0xff0099cc;
    private int mOffset;
    private float mPercent;
    private boolean mRefreshing;
    private float mRotation;

    public MaterialHeader(Context context) {
        super(context);
        mRadius = 20 * getResources().getDisplayMetrics().density;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mOffset <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = Math.min(mOffset, getHeight()) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackColor);
        canvas.drawCircle(cx, cy, mRadius, mPaint);
        float r = mRadius / 2;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRadius / 7);
        mPaint.setColor(mArcColor);
        if (mRefreshing) {
            mRotation = (mRotation + 10) % 360;
            canvas.drawArc(mOval, mRotation, 270, false, mPaint);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            canvas.drawArc(mOval, mPercent * 180 - 90, Math.min(mPercent, 1) * 270, false, mPaint);
        }
    }

    @Override
    public void onMoving(float percent, int offset, int height, int extendHeight) {
        mPercent = percent;
        mOffset = offset;
        invalidate();
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mRefreshing = true;
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mRefreshing = false;
        return 0;
    }

    /** the disc takes the first colour, the arc the second */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            mBackColor = colors[0];
        }
        if (colors.length > 1) {
            mArcColor = colors[1];
        }
        invalidate();
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
