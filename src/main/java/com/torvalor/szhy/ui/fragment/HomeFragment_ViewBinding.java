/*
 * Finds HomeFragment's views in the source view, stores them in its fields, sends clicks on the
 * car-status image to onClickEvent, and undoes both in unbind. The constructor must run before the
 * fragment uses those fields. unbind works only once: a second call finds target already null and
 * throws.
 */
package com.torvalor.szhy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept apart from target.mStatusIv so that unbind can still remove the click listener after it
   * has nulled the fragment's field.
   */
  private View carStatusView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.home_recycleview, "field 'mRecycleView'", RecyclerView.class);
    // This one lookup serves both the field and the click binding, so the description names both
    // for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.home_car_status, "field 'mStatusIv' and method 'onClickEvent'");
    target.mStatusIv = Utils.castView(view, R.id.home_car_status, "field 'mStatusIv'", ImageView.class);
    carStatusView = view;
    // The listener's anonymous class holds the final target, so the view references the fragment
    // until unbind removes this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'mContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mStatusIv = null;
    target.mSmart = null;
    target.mContent = null;

    carStatusView.setOnClickListener(null);
    carStatusView = null;
  }
}
