/*
 * Draws a looping vertical picker of five text rows taken from a fixed seven-item array, and
 * changes the selection by dragging. updateVisibleItems rebuilds the rows around selectedIndex,
 * wrapping past either end of the array. onTouchEvent steps the selection by one each time the
 * drag since the last step passes itemHeight, then rebuilds the rows and resets the offset. onDraw
 * paints the rows shifted by the drag still pending. The view is always itemHeight × visibleCount
 * pixels tall.
 */
package com.torvalor.szhy.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class WheelView extends View {

    private float scrollOffset;
    private ArrayList<String> items;
    private Paint paint;
    /**
     * Pixel height of one row, and also the drag distance that moves the selection one step.
     */
    private int itemHeight = 65;
    private int visibleCount = 5;
    private int selectedIndex;
    private int width;
    private float downY;
    private int height;
    private String[] dates = {"A", "B", "C", "D", "E", "F", "G"};
    private float centerY;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), android.R.color.black));
        paint.setTextSize(30);
        items = new ArrayList<>();
        updateVisibleItems();
    }

    /**
     * 以选中项为中心填充可见条目，首尾循环
     */
    private void updateVisibleItems() {
        items.clear();
        // Fills the rows above the centre, farthest first. Wrapping example with seven items and
        // selectedIndex 0: i = 2 gives 7 - 2 = 5 and i = 1 gives 6, so the rows are F, G, A, B, C.
        for (int i = visibleCount / 2; i > 0; i--) {
            int index = selectedIndex - i;
            if (index < 0) {
                index = dates.length - (i - selectedIndex);
            }
            items.add(dates[index]);
        }

        items.add(dates[selectedIndex]);

        for (int i = 1; i <= visibleCount / 2; i++) {
            int index = selectedIndex + i;
            if (index >= dates.length) {
                index = index % dates.length;
            }
            items.add(dates[index]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so with the defaults the view measures 65 × 5 = 325 pixels
        // tall.
        int height = itemHeight * visibleCount;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        centerY = height/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.i("M-TAG",""+centerY);
        for (int i = 0; i < visibleCount; i++) {
            // Row i sits at height / visibleCount * i, with integer division done first, its text
            // centred in the row, then shifted by the live drag offset.
            canvas.drawText(items.get(i), width / 2, height / visibleCount * i + (height / visibleCount - paint.ascent() - paint.descent()) / 2 + scrollOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Anchor for the drag; it moves forward each time the selection steps, so the
                // offset stays within about one row.
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = event.getY() - downY;
                // Dragging down more than itemHeight advances to the next item, wrapping from the
                // last to index 0; each move event steps at most once.
                if (scrollOffset > 0 && Math.abs(scrollOffset) > itemHeight) {
                    selectedIndex = (selectedIndex + 1) % dates.length;
                    scrollOffset=0;
                    downY = event.getY();
                    updateVisibleItems();
                }else if(scrollOffset < 0 && Math.abs(scrollOffset) > itemHeight){
                    // Dragging up steps back one item; from index 0 the ternary substitutes
                    // dates.length, giving 7 - 1 = 6, the last item.
                    selectedIndex = (selectedIndex - 1 < 0 ? dates.length : selectedIndex) - 1;
                    scrollOffset=0;
                    downY = event.getY();
                    updateVisibleItems();
                }


                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling drops any partial drag, so the rows snap back to their
                // slots.
                scrollOffset = 0;
                break;
        }
        invalidate();
        // Returning true claims the gesture; otherwise ACTION_MOVE and ACTION_UP would not be
        // delivered after ACTION_DOWN.
        return true;
    }
}
