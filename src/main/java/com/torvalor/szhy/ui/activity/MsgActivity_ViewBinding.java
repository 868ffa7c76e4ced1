/*
 * Connects a MsgActivity to its inflated layout: the constructor looks up the refresh layout, the
 * list and the content container by id and stores them in the activity's fields, then routes
 * clicks on the back view to onClickEvent. unbind reverses this and can run only once per binding,
 * because the first call clears target.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View backView;

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view found is not of
    // the given class, so the layout must contain all of these ids.
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.msg_smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.msg_recycle, "field 'mRecycle'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'mContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_back, "method 'onClickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmart = null;
    target.mRecycle = null;
    target.mContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
