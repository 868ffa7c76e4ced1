/*
 * Draws a credit gauge: a thin white arc open at the bottom, a ring of tick dots just inside it,
 * an icon riding a smaller concentric arc at the position given by percent, and three centered
 * text lines (rank, score, tips) below the icon. setPercent stores the fraction, derives the score
 * and redraws. onDraw must call drawIcon before drawLabels and drawDots, since drawIcon sets
 * iconOffset and iconRotation, which those two read.
 */
package com.torvalor.szhy.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.torvalor.szhy.R;

public class CreditView extends View {


    private Paint arcPaint, dotPaint;
    private int width, height, radius, centerX, centerY;//宽，高，半径，圆心
    /**
     * Canvas degrees run clockwise from the positive x axis, so the arc goes from 165° over the
     * top (270°) to 375°, that is 15°, symmetric about the vertical.
     */
    private float startAngle = 165, sweepAngle = 210;

    //设置进度
    private float percent = 0.5f;
    private int dotMargin = 15;

    //信用等级相关
    private String rank = "信用良好";
    private int maxValue = 1000;
    private int currentValue = 0;
    private String tips = "评估时间:2017-08-10";

    //图标
    private Bitmap iconBitmap;
    private Paint bitmapPaint;
    private int iconOffset;
    private float iconRotation;

    public CreditView(Context context) {
        this(context,null);
    }

    public CreditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initPaint();
    }

    public CreditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    private void initPaint() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);//设置图像抖动处理
        arcPaint.setStrokeWidth(2);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setStrokeWidth(2);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        iconBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_credit);
        bitmapPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        radius = width / 2 - 2;
        centerX = width / 2;
        centerY = radius + 2;
        // 0.2617993877991494 rad = 15°
        setMeasuredDimension(width, (int) (radius + radius * Math.sin(0.2617993877991494) + 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(centerX, centerY);
        drawBaseArc(canvas);
        drawIcon(canvas);
        drawLabels(canvas);
        drawDots(canvas);
    }


    private void drawDots(Canvas canvas) {
        int saveCount = canvas.save();
        // After this rotation the x axis points up, so a dot at (radius - dotMargin, 0) lands at
        // the top of the gauge.
        canvas.rotate(270);
        if (percent >= 0.5) {
            dotPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_white));
        }
        canvas.drawCircle(radius - dotMargin, 0, 1, dotPaint);
        canvas.save();
        int i = 1;
        // 26 steps of 4° cover 104° clockwise of the top; the loop below mirrors this to the left,
        // 208° in all, inside the 210° arc.
        while (i <= 26) {
            canvas.rotate(4);

            // iconRotation is the tangent angle of the icon's arc: 0 at the top and growing by as
            // many degrees as the icon has moved past it, so right-hand dots are white only behind
            // the icon. Percent 0.75 puts the icon at 322.5°, iconRotation is 52.5, and dots 1 to
            // 13 are white.
            if (percent > 0.5 && 4 * i > iconRotation || percent <= 0.5) {
                dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_white));
                canvas.drawCircle(radius - dotMargin, 0, 1, dotPaint);
            } else {
                dotPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
                canvas.drawCircle(radius - dotMargin, 0, 1, dotPaint);
            }
            i++;
        }
        canvas.restore();

        int a = 1;
        while (a <= 26) {
            canvas.rotate(-4);
            canvas.drawCircle(radius - dotMargin, 0, 1, dotPaint);
            // Left of the top the tangent angle is negative, hence the abs: percent 0.25 gives
            // -52.5, so dots 1 to 13 end light and 14 to 26 white; at one half and above all of
            // them end white.
            if (percent < 0.5 && a * 4 < Math.abs(iconRotation)) {
                dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_white));
                canvas.drawCircle(radius - dotMargin, 0, 1, dotPaint);
            } else {
                dotPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
                canvas.drawCircle(radius - dotMargin, 0, 1, dotPaint);
            }
            a++;
        }
        canvas.restoreToCount(saveCount);
    }

    private void drawBaseArc(Canvas canvas) {
        Path path = new Path();
        path.addArc(new RectF(-radius, -radius, radius, radius), startAngle, sweepAngle);
        canvas.drawPath(path, arcPaint);
    }

    private void drawIcon(Canvas canvas) {
        // The icon's arc is inset by the dot margin plus the icon height, keeping the icon inside
        // the dot ring.
        iconOffset = dotMargin + iconBitmap.getHeight();
        Path path = new Path();
        path.addArc(new RectF(-radius + iconOffset, -radius + iconOffset, radius - iconOffset, radius - iconOffset), startAngle, sweepAngle);
        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        float[] pos = new float[2];
        float[] tan = new float[2];
        // Arc length is proportional to angle, so percent maps linearly onto the sweep: 0 is the
        // left end, 0.5 the top, 1 the right end.
        pathMeasure.getPosTan(length * percent, pos, tan);
        Matrix matrix = new Matrix();
        matrix.reset();
        iconRotation = (float) (Math.atan2(tan[1], tan[0]) * 180.0 / Math.PI);
        // Rotating about the bitmap center and then shifting by pos minus half its size centers
        // the icon on the arc point, turned along the tangent.
        matrix.postRotate(iconRotation, iconBitmap.getWidth() / 2, iconBitmap.getHeight() / 2);
        matrix.postTranslate(pos[0] - iconBitmap.getWidth() / 2, pos[1] - iconBitmap.getHeight() / 2);

        //消除锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(iconBitmap, matrix, bitmapPaint);

    }

    private void drawLabels(Canvas canvas) {
        float[] textSize = {(float) (radius * 0.13), (float) (radius * 0.378), (float) (radius * 0.123)};
        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setTextSize(textSize[0]);
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//防抖动
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));


        float vertical = (float) (radius * 0.07);
        // This local height shadows the field: it is the running distance down from the top of the
        // outer circle, and each text line adds its line height plus one gap.
        float height = iconOffset + iconBitmap.getHeight() + vertical;

        float[] pos = new float[2];
        height += layoutText(pos, paint, height, rank);
        canvas.drawText(rank, pos[0], pos[1], paint);

        paint.setStrokeWidth(5);
        paint.setTextSize(textSize[1]);
        height += vertical;
        height += layoutText(pos, paint, height, currentValue + "");
        canvas.drawText(currentValue + "", pos[0], pos[1], paint);

        paint.setStrokeWidth(2);
        paint.setTextSize(textSize[2]);
        height += vertical;
        layoutText(pos, paint, height, tips);
        canvas.drawText(tips, pos[0], pos[1], paint);

    }

    private float layoutText(float[] pos, Paint paint, float height, String text) {
        float width = paint.measureText(text);
        float lineHeight = paint.descent() - paint.ascent();

        // With the origin at the center, -radius is the top of the circle, so the baseline is that
        // top plus the running offset plus half a line, and -width/2 centers the text.
        float translateY = -(radius - height) + lineHeight / 2;
        float translateX = -width / 2;
        pos[0] = translateX;
        pos[1] = translateY;
        return lineHeight;
    }


    /**
     * 设置进度
     *
     * @param percent
     */
    public void setPercent(float percent) {
        this.percent = percent;
        // Truncated: maxValue 1000 and percent 0.7355 give 735. A new maxValue only shows up
        // through the next call here.
        currentValue = (int) (maxValue * percent);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    public void setRank(String rank) {
        this.rank = rank;
    }
}
