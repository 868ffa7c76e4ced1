/*
 * Connects TaskActivity's @BindView fields and its @OnClick handler to views found by id in the
 * source hierarchy, and undoes this in unbind. Each view is required, so a missing id or a wrong
 * type fails in the constructor with a message naming the field or method. The back button gets a
 * debouncing listener that forwards to onViewClicked. unbind nulls the fields and detaches the
 * listener, and any later call throws.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;
import com.torvalor.szhy.ui.widget.IconView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  private View backView;

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.mMsgIv = Utils.findRequiredViewAsType(source, R.id.mytask_msg, "field 'mMsgIv'", IconView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mytask_recycle, "field 'mRv'", RecyclerView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.mytask_smartRefresh, "field 'mSr'", SmartRefreshLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mytask_layout, "field 'mContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mytask_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // finishes the activity only once.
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
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgIv = null;
    target.mRv = null;
    target.mSr = null;
    target.mContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
