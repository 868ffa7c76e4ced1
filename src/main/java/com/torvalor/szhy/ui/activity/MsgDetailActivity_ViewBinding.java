/*
 * Binds MsgDetailActivity's title and content text views and its layout from the inflated view by
 * id, and forwards clicks on the back view to onViewClicked. unbind nulls those fields, detaches
 * the listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  private View backView;

  @UiThread
  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.msg_detail_content, "field 'mContentTv'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.msg_detail_layout, "field 'mLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_detail_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores taps that arrive before it re-arms on the next main-thread
    // pass, so those taps never reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
