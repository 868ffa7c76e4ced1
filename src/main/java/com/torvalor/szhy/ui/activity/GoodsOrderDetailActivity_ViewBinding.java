/*
 * Connects GoodsOrderDetailActivity's ten text fields and its two buttons to views found in a
 * layout, and undoes that in unbind. The constructor looks up each id and fails at once if a view
 * is missing or has the wrong type. Both buttons forward clicks to target.onViewClicked, which
 * tells them apart by view id. The button views are kept in fields so unbind can detach their
 * listeners, and clearing target first makes a second unbind throw.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private GoodsOrderDetailActivity target;

    private View actionView;
    private View backView;

    @UiThread
    public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each button, which is then stored in its own field for unbind.
        View view;
        target.mFromAddressTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_from_address, "field 'mFromAddressTv'", TextView.class);
        target.mToAddressTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_to_address, "field 'mToAddressTv'", TextView.class);
        target.mGoodsDescribleTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_goods_describle, "field 'mGoodsDescribleTv'", TextView.class);
        target.mCarDescribleTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_car_describle, "field 'mCarDescribleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_price, "field 'mPriceTv'", TextView.class);
        target.mContactTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_contact, "field 'mContactTv'", TextView.class);
        target.mReleasetimeTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_releasetime, "field 'mReleasetimeTv'", TextView.class);
        target.mGetgoodstimeTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_getgoodstime, "field 'mGetgoodstimeTv'", TextView.class);
        target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_weight, "field 'mWeightTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_address, "field 'mAddressTv'", TextView.class);
        // The quoted text names the method in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.goods_order_detail_action, "method 'onViewClicked'");
        actionView = view;
        // The debouncing listener drops clicks that follow too closely, so a double tap on accept
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_order_detail_back, "method 'onViewClicked'");
        backView = view;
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
        GoodsOrderDetailActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled, so any use after unbind finds null.
        target.mFromAddressTv = null;
        target.mToAddressTv = null;
        target.mGoodsDescribleTv = null;
        target.mCarDescribleTv = null;
        target.mPriceTv = null;
        target.mContactTv = null;
        target.mReleasetimeTv = null;
        target.mGetgoodstimeTv = null;
        target.mWeightTv = null;
        target.mAddressTv = null;

        // Detaching the listeners stops the views from holding the activity through the click
        // callbacks.
        actionView.setOnClickListener(null);
        actionView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
