/*
 * Draws a percentage ring: a full background circle, a progress arc from twelve o'clock clockwise,
 * a marker bitmap at the arc's end, and a title above a whole-number percent text in the middle.
 * Colors, stroke width, text sizes, title and marker come from styled attributes with built-in
 * fallbacks. setPercent clamps the value and redraws; onSizeChanged fixes the center and radius
 * that onDraw uses.
 */
package com.torvalor.szhy.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;

/**
 * 百分比圆环
 */
public class PercentView extends View {

    private float centerX, centerY, radius;
    private Paint arcPaint, titlePaint, percentPaint;
    private Paint bitmapPaint;

    private int viewWidth, viewHeight;
    private float percent = 0f;
    private float startAngle = 270, sweepAngle = 90;

    private float strokeWidth = 10;
    private float titleTextSize = 30f;
    private float percentTextSize = 60f;

    private int ringColor, arcColor, titleColor, percentColor;
    private String title = "指派完成率";

    private Context context;

    private BitmapDrawable drawable;
    private Bitmap bitmap;

    public PercentView(Context c){
        this(c,null);
    }

    public PercentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentView);
        ringColor = typedArray.getColor(R.styleable.PercentView_ringColor, getResources().getColor(R.color.white_33));
        arcColor = typedArray.getColor(R.styleable.PercentView_arcColor, getResources().getColor(R.color.white));
        titleColor = typedArray.getColor(R.styleable.PercentView_titleColor, getResources().getColor(R.color.white_66));
        percentColor = typedArray.getColor(R.styleable.PercentView_percentColor, getResources().getColor(R.color.white));
        strokeWidth = typedArray.getDimension(R.styleable.PercentView_ringWidth, strokeWidth);
        titleTextSize = typedArray.getDimension(R.styleable.PercentView_titleTextSize, titleTextSize);
        percentTextSize = typedArray.getDimension(R.styleable.PercentView_percentTextSize, percentTextSize);
        // The src drawable has to be a BitmapDrawable for this cast; without any src the marker
        // comes from a default resource.
        drawable = (BitmapDrawable) typedArray.getDrawable(R.styleable.PercentView_src);
        String customTitle = typedArray.getString(R.styleable.PercentView_text);
        if (!TextUtils.isEmpty(customTitle))
            title = customTitle;
        if (drawable != null)
            bitmap = drawable.getBitmap();
        else
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle);
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        context = getContext();
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);//抗锯齿
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);//设置线头样式
        arcPaint.setStyle(Paint.Style.STROKE);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setColor(titleColor);
        titlePaint.setStrokeWidth(2);

        percentPaint = new Paint();
        percentPaint.setAntiAlias(true);
        percentPaint.setTextSize(percentTextSize);
        percentPaint.setColor(percentColor);
        percentPaint.setStrokeWidth(4);

        bitmapPaint = new Paint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        // Half the marker height is taken off so the marker, centered on the ring, stays inside
        // the view: 400 by 300 with a 40 pixel marker gives 150 - 20 = 130.
        radius = Math.min(viewWidth, viewHeight) / 2 - (bitmap.getHeight() / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(centerX, centerY);
        //绘制底环
        arcPaint.setColor(ringColor);
        canvas.drawCircle(0, 0, radius, arcPaint);

        //绘制进度环
        RectF oval = new RectF(-radius, -radius, radius, radius);
        arcPaint.setColor(arcColor);
        // Recomputed on every draw from percent: 0.25 gives 90°, so the arc runs from twelve to
        // three o'clock.
        sweepAngle = 360 * percent;
        canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint);

        //绘制标题
        //测量title
        float titleWidth = titlePaint.measureText(title);
        float titleHeight = titlePaint.descent() - titlePaint.ascent();
        // Truncated: 0.999 shows as 99%.
        String percentText = (int) (percent * 100) + "%";
        float percentWidth = percentPaint.measureText(percentText);
        float percentHeight = percentPaint.descent() - percentPaint.ascent();
        // This equals |titleHeight - percentHeight| / 2: the title baseline sits that far above
        // the center and the percent baseline one percent line below it, so heights 35 and 70 give
        // baselines at -17.5 and 52.5.
        float offset = Math.abs(titleHeight - (titleHeight + percentHeight) / 2);
        canvas.drawText(title, -titleWidth / 2, -offset, titlePaint);
        canvas.drawText(percentText, -percentWidth / 2, -offset + percentHeight, percentPaint);

        //绘制图标
        Matrix matrix = new Matrix();
        // Places the marker's center at (radius, 0), on the ring at angle 0, before the canvas is
        // rotated.
        matrix.postTranslate(radius - bitmap.getWidth() / 2, -bitmap.getHeight() / 2);

        //先旋转画布，再画bitmap
        canvas.save();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Rotating by start plus sweep swings that point to the end of the progress arc; the
        // restore below keeps the rotation from affecting later drawing.
        canvas.rotate(startAngle);
        canvas.rotate(sweepAngle);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        //恢复画布
        canvas.restore();
    }

    public void setPercent(float percent) {
        Logger.d(percent+"");
        if (percent < 0)
            percent = 0f;
        // Clamps into [0, 1]: -0.2 becomes 0 and 1.3 becomes 1.
        this.percent = percent > 1 ? 1 : percent;
        invalidate();
    }
}
