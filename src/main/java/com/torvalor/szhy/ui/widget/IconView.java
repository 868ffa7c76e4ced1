/*
 * Shows an image from a required resource centered in a RelativeLayout, with a RedPointView badge
 * added over it whose visibility follows pointVisible. Attributes are read once in the
 * constructor; the children are built from them on each size change, so setPointVisible may be
 * called before or after layout.
 */
package com.torvalor.szhy.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvalor.szhy.R;

/**
 * 带红点的图片
 */
public class IconView extends RelativeLayout {

    private Context context;

    private int sourceId = -1;
    private float iconSize;
    private float rightMargin = 0;
    private float topMargin = 0;

    private boolean pointVisible = false;

    private ImageView imageView;
    private RedPointView redPoint;

    public IconView(Context c){
        this(c,null);
    }

    public IconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before readAttributes, which reads the styled attributes through this field.
        this.context = context;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // A source resource is required; inflating without one throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        sourceId = ta.getResourceId(R.styleable.IconView_icon, -1);
        if (sourceId == -1) {
            throw new IllegalArgumentException("no source id");
        }
        // Without the iconSize attribute it stays 0, which onSizeChanged treats as fitting the
        // smaller side.
        iconSize = ta.getDimension(R.styleable.IconView_iconSize, iconSize);
        rightMargin = ta.getDimension(R.styleable.IconView_rightMargin, rightMargin);
        topMargin = ta.getDimension(R.styleable.IconView_topMargin, topMargin);
        pointVisible = ta.getBoolean(R.styleable.IconView_pointVisible, pointVisible);
        ta.recycle();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 48 by 40 pixel view with no iconSize gets a 40 pixel square icon; the value
        // is then nonzero and stays fixed for later size changes.
        if (iconSize == 0)
            iconSize = Math.min(w, h);
        // Children are created here, not in the constructor, and a later size change replaces them.
        // Until the first size change redPoint is null, so setPointVisible only records the flag,
        // and the call below applies it.
        removeAllViews();
        imageView = new ImageView(context);
        imageView.setImageResource(sourceId);
        LayoutParams imgLp = new LayoutParams((int) iconSize, (int) iconSize);
        imgLp.addRule(CENTER_IN_PARENT);
        imageView.setLayoutParams(imgLp);
        addView(imageView);

        redPoint = new RedPointView(context);
        setPointVisible(pointVisible);
        LayoutParams ptLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ptLp.addRule(ALIGN_PARENT_RIGHT);
        // The dimension attributes are in pixels and are truncated to whole pixels here.
        ptLp.rightMargin = (int) rightMargin;
        ptLp.topMargin = (int) topMargin;
        redPoint.setLayoutParams(ptLp);
        addView(redPoint);
    }

    public void setPointVisible(boolean b) {
        this.pointVisible = b;
        if(redPoint != null){
            // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
            redPoint.setVisibility(pointVisible?VISIBLE:GONE);
        }
    }
}
