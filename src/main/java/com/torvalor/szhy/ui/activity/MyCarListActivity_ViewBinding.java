/*
 * Binds MyCarListActivity's views: it looks up the RecyclerView and the root RelativeLayout by id,
 * and wires the back button to onViewClicked. Lookups are required, so a missing id fails in the
 * constructor. unbind reverses everything, clearing the fields and the back listener, and may run
 * only once.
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

public class MyCarListActivity_ViewBinding implements Unbinder {
  private MyCarListActivity target;

  private View backView;

  @UiThread
  public MyCarListActivity_ViewBinding(final MyCarListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mycarlist_recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mycarlist_layout, "field 'mContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mycarlist_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
