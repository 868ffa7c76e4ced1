/*
 * Draws a loading spinner: a round-capped stroke segment that travels once around a circle per
 * cycle, growing toward mid-cycle and shrinking back. An infinite ValueAnimator created on attach
 * moves progress from 0 to 1 every 1800 ms and requests a redraw, and onDraw cuts the matching
 * segment out of the circle.
 */
package com.torvalor.szhy.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;

public class LoadingView extends View {

    private Context context;
    private long duration = 1800;
    private float progress;
    private Paint paint;
    private int viewWidth, viewHeight;
    private ValueAnimator animator;

    public LoadingView(Context c){
        this(c,null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    private void initPaint() {
        context = getContext();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.themcolor));
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(viewWidth / 2, viewHeight / 2);
        // Integer division first, then a 10 pixel inset so the 6 pixel stroke and its round caps
        // stay inside the view.
        float radius = Math.min(viewWidth, viewHeight) / 2 - 10;
        Path path = new Path();
        Path dst = new Path();
        path.addCircle(0, 0, radius, Path.Direction.CW);
        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        float headDistance = length * progress;
        // The trail behind the head is (0.5 - |progress - 0.5|) × 150 pixels: 0 at both ends of
        // the cycle, 37.5 at progress 0.25, 75 at 0.5.
        float tailDistance = (float) (length * progress - (0.5 - Math.abs(progress - 0.5)) * 150.0);
        // At progress 0 and 1 the trail is empty, so nothing is drawn.
        if (headDistance == tailDistance)
            return;
        pathMeasure.getSegment(tailDistance, headDistance, dst, true);
        canvas.drawPath(dst, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.end();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on every attach, and the one from the previous attach was ended
        // on detach.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();
        Logger.d("onAttachedToWindow");
    }
}
