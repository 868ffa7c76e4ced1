/*
 * Binds BillWayDataActivity's annotated fields to views found in a source view, and routes clicks
 * on the back, left and right views to onViewClicked. The constructor looks up each required view
 * by id and fails if one is missing or has the wrong type. It keeps the clickable views so that
 * unbind can detach their listeners. unbind clears the activity's fields and the listeners, and
 * may be called only once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;
import com.torvalor.szhy.ui.widget.NoSlideViewPager;

public class BillWayDataActivity_ViewBinding implements Unbinder {
    private BillWayDataActivity target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View viewLeft;

    private View viewRight;

    /**
     * The activity has no field for the back view, so this is the only reference kept to it.
     */
    private View viewBack;

    @UiThread
    public BillWayDataActivity_ViewBinding(final BillWayDataActivity target, View source) {
        this.target = target;

        View view;
        target.mDateTime = Utils.findRequiredViewAsType(source, R.id.billway_data_datatime, "field 'mDateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.billway_data_left, "field 'mLeft' and method 'onViewClicked'");
        target.mLeft = Utils.castView(view, R.id.billway_data_left, "field 'mLeft'", ImageView.class);
        viewLeft = view;
        // The listener is debounced, so taps in quick succession are not all delivered to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.billway_data_right, "field 'mRight' and method 'onViewClicked'");
        target.mRight = Utils.castView(view, R.id.billway_data_right, "field 'mRight'", ImageView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPager = Utils.findRequiredViewAsType(source, R.id.billway_data_viewpager, "field 'mPager'", NoSlideViewPager.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.billway_data_layout, "field 'mLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.billway_data_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillWayDataActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDateTime = null;
        target.mLeft = null;
        target.mRight = null;
        target.mPager = null;
        target.mLayout = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // reference the activity.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
