/*
 * Binds TaskFragment's seven text fields from the source view and sends clicks on four views
 * (status text, go, transfer and content) to onViewClicked, which tells them apart by view id.
 * Each clickable view is kept in its own field so that unbind can remove its listener after the
 * fragment's fields are nulled. unbind works once; a second call throws because target is already
 * null.
 */
package com.torvalor.szhy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * The same view as target.mStatusTv, held here because unbind nulls that field before it removes
   * the listener.
   */
  private View statusView;

  /**
   * The go, transfer and content views have no field in the fragment, so these references are the
   * only way unbind can reach them.
   */
  private View goView;

  private View transferView;

  private View contentView;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.mSrcAddressTv = Utils.findRequiredViewAsType(source, R.id.task_type0_src_address, "field 'mSrcAddressTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.task_type0_weight, "field 'mWeightTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.task_type0_goods_time, "field 'mTimeTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.task_type0_name, "field 'mNameTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.task_type0_address, "field 'mAddressTv'", TextView.class);
    // One lookup serves both the field and the click binding, so the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.task_type0_status, "field 'mStatusTv' and method 'onViewClicked'");
    target.mStatusTv = Utils.castView(view, R.id.task_type0_status, "field 'mStatusTv'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mDstAddressTv = Utils.findRequiredViewAsType(source, R.id.task_type0_dst_address, "field 'mDstAddressTv'", TextView.class);
    // Reuses the local variable; the previous view is already saved in statusView.
    view = Utils.findRequiredView(source, R.id.task_type0_go, "method 'onViewClicked'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_type0_transfer, "method 'onViewClicked'");
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_type0_content, "method 'onViewClicked'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrcAddressTv = null;
    target.mWeightTv = null;
    target.mTimeTv = null;
    target.mNameTv = null;
    target.mAddressTv = null;
    target.mStatusTv = null;
    target.mDstAddressTv = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the views
    // no longer reference the fragment.
    statusView.setOnClickListener(null);
    statusView = null;
    goView.setOnClickListener(null);
    goView = null;
    transferView.setOnClickListener(null);
    transferView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
