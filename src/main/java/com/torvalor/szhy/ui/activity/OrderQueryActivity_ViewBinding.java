/*
 * Connects an OrderQueryActivity to the views of its layout and later releases them. The
 * constructor looks up ten views by id and stores them in the activity's fields. It then finds
 * four clickable views, keeps each in a field of this class and routes their clicks to the
 * activity's single onViewClicked(View) method, which tells them apart by id. unbind undoes both
 * steps and may run only once per binding object.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private OrderQueryActivity target;

  /**
   * Held only so unbind can detach the click listener again; the same holds for the three view
   * fields below.
   */
  private View backView;

  private View srcRegView;

  private View dstRegView;

  private View typeRegView;

  @UiThread
  public OrderQueryActivity_ViewBinding(final OrderQueryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, with the quoted field name in the
    // message, instead of leaving a null field to fail later.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.orderquery_recycleview, "field 'mRecycle'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.orderquery_smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mAnchor = Utils.findRequiredViewAsType(source, R.id.orderquery_anchor, "field 'mAnchor'", RelativeLayout.class);
    target.mSrc = Utils.findRequiredViewAsType(source, R.id.orderquery_src, "field 'mSrc'", TextView.class);
    target.mDst = Utils.findRequiredViewAsType(source, R.id.orderquery_dst, "field 'mDst'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.orderquery_type, "field 'mType'", TextView.class);
    target.mSrcArrow = Utils.findRequiredViewAsType(source, R.id.orderquery_src_arrow, "field 'mSrcArrow'", ImageView.class);
    target.mDstArrow = Utils.findRequiredViewAsType(source, R.id.orderquery_dst_arrow, "field 'mDstArrow'", ImageView.class);
    target.mTypeArrow = Utils.findRequiredViewAsType(source, R.id.orderquery_type_arrow, "field 'mTypeArrow'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.orderquery_content, "field 'mContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.orderquery_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderquery_src_reg, "method 'onViewClicked'");
    srcRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderquery_dst_reg, "method 'onViewClicked'");
    dstRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderquery_type_reg, "method 'onViewClicked'");
    typeRegView = view;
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
    OrderQueryActivity target = this.target;
    // A second call throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and then each view's listener leaves no references between
    // the views and the activity through this binding.
    target.mRecycle = null;
    target.mSmart = null;
    target.mAnchor = null;
    target.mSrc = null;
    target.mDst = null;
    target.mType = null;
    target.mSrcArrow = null;
    target.mDstArrow = null;
    target.mTypeArrow = null;
    target.mContent = null;

    backView.setOnClickListener(null);
    backView = null;
    srcRegView.setOnClickListener(null);
    srcRegView = null;
    dstRegView.setOnClickListener(null);
    dstRegView = null;
    typeRegView.setOnClickListener(null);
    typeRegView = null;
  }
}
