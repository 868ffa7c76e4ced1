/*
 * Wires MyBillActivity to its inflated layout. The banner, total, list, content and refresh views
 * are looked up by id into the activity's fields, and the date and back views forward clicks to
 * onViewClicked through debouncing listeners. unbind clears all six fields and both listeners, and
 * a second call throws IllegalStateException because target is already null.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.banner.Banner;
import com.torvalor.szhy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  private View dateView;

  private View backView;

  @UiThread
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mybill_banner, "field 'mBanner'", Banner.class);
    target.mAllPay = Utils.findRequiredViewAsType(source, R.id.mybill_allpay, "field 'mAllPay'", TextView.class);
    // The date view is both a field and a click target. It is found once, cast to TextView for
    // mDate and kept in dateView for its listener, and the description names both uses for the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.mybill_date, "field 'mDate' and method 'onViewClicked'");
    target.mDate = Utils.castView(view, R.id.mybill_date, "field 'mDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.mybill_recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mybill_content, "field 'mContent'", LinearLayout.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mybill_smart, "field 'mSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mybill_back, "method 'onViewClicked'");
    backView = view;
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
    MyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mAllPay = null;
    target.mDate = null;
    target.mRecycleview = null;
    target.mContent = null;
    target.mSmart = null;

    // Only dateView and backView hold listeners, so these are the only two to detach.
    dateView.setOnClickListener(null);
    dateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
