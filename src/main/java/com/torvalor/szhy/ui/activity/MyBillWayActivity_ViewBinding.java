/*
 * Binds MyBillWayActivity's pager and tab layout by id and forwards clicks on the back view to
 * onViewClicked through a debouncing listener. unbind nulls both fields, detaches the listener,
 * and throws IllegalStateException if it has already run.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;
import com.torvalor.szhy.ui.widget.NoSlideViewPager;

public class MyBillWayActivity_ViewBinding implements Unbinder {
  private MyBillWayActivity target;

  private View backView;

  @UiThread
  public MyBillWayActivity_ViewBinding(final MyBillWayActivity target, View source) {
    this.target = target;

    View view;
    // The layout's view must be a NoSlideViewPager or a subclass of it, since the lookup checks
    // the given class and throws otherwise.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mybillway_viewpager, "field 'mViewpager'", NoSlideViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mybillway_tablayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.mybillway_back, "method 'onViewClicked'");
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
    // Copying target to a local lets the binding's own reference be nulled first while the
    // activity's fields are still cleared through the local.
    MyBillWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTabLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
