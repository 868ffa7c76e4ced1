/*
 * Binds OrderDetailActivity's views: it looks up 18 fields by id and attaches click listeners to
 * six views. The call, action, cancel, go-source and go-destination views each serve as both a
 * field and a click source, while the back view is kept only for its listener. Every listener
 * forwards the tapped view to onViewClicked, which switches on the view's id. unbind clears all
 * fields, detaches the six listeners, and may run only once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private OrderDetailActivity target;

  /**
   * These six views are held only so that unbind can detach their listeners.
   */
  private View callView;

  private View actionView;

  private View cancelView;

  private View sourceView;

  private View destinationView;

  private View backView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of the wrong type fails here, naming the field in
    // the message.
    target.mDriverHpCv = Utils.findRequiredViewAsType(source, R.id.orderdetail_driver_hp, "field 'mDriverHpCv'", CircleImageView.class);
    target.mDriverNameTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_driver_name, "field 'mDriverNameTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_status, "field 'mStatusTv'", TextView.class);
    target.mCustomHpCv = Utils.findRequiredViewAsType(source, R.id.orderdetail_custom_hp, "field 'mCustomHpCv'", CircleImageView.class);
    target.mCustomNameTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_custom_name, "field 'mCustomNameTv'", TextView.class);
    target.mFromAddressTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_from_address, "field 'mFromAddressTv'", TextView.class);
    target.mToAddressTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_to_address, "field 'mToAddressTv'", TextView.class);
    // One lookup serves two roles: the view is cast into mCallIv and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.orderdetail_call, "field 'mCallIv' and method 'onViewClicked'");
    target.mCallIv = Utils.castView(view, R.id.orderdetail_call, "field 'mCallIv'", ImageView.class);
    callView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps sends at most one
    // presenter request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGoodsDescribleTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_goods_describle, "field 'mGoodsDescribleTv'", TextView.class);
    target.mCarDescribleTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_car_describle, "field 'mCarDescribleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_price, "field 'mPriceTv'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_order_num, "field 'mOrderNumTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_create_time, "field 'mCreateTimeTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.orderdetail_start_time, "field 'mStartTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderdetail_action, "field 'mActionTv' and method 'onViewClicked'");
    target.mActionTv = Utils.castView(view, R.id.orderdetail_action, "field 'mActionTv'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdetail_go_source, "field 'mToSrcTv' and method 'onViewClicked'");
    target.mToSrcTv = Utils.castView(view, R.id.orderdetail_go_source, "field 'mToSrcTv'", TextView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdetail_go_destination, "field 'mToDstTv' and method 'onViewClicked'");
    target.mToDstTv = Utils.castView(view, R.id.orderdetail_go_destination, "field 'mToDstTv'", TextView.class);
    destinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdetail_cancel_order, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.orderdetail_cancel_order, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.orderdetail_back, "method 'onViewClicked'");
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
    OrderDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields go back to null, so the activity holds no views after unbind.
    target.mDriverHpCv = null;
    target.mDriverNameTv = null;
    target.mStatusTv = null;
    target.mCustomHpCv = null;
    target.mCustomNameTv = null;
    target.mFromAddressTv = null;
    target.mToAddressTv = null;
    target.mCallIv = null;
    target.mGoodsDescribleTv = null;
    target.mCarDescribleTv = null;
    target.mPriceTv = null;
    target.mOrderNumTv = null;
    target.mCreateTimeTv = null;
    target.mStartTimeTv = null;
    target.mActionTv = null;
    target.mToSrcTv = null;
    target.mToDstTv = null;
    target.mCancelTv = null;

    // Listeners are detached so these views no longer call into the activity.
    callView.setOnClickListener(null);
    callView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
    destinationView.setOnClickListener(null);
    destinationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
