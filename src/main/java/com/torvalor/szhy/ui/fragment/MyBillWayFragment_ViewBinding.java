/*
 * Fills MyBillWayFragment's four view fields from the source view by id and type, and clears them
 * in unbind. A missing id or a view of another type makes the required-view lookups throw at bind
 * time. A second unbind throws because target is already null.
 */
package com.torvalor.szhy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBillWayFragment_ViewBinding implements Unbinder {
  private MyBillWayFragment target;

  @UiThread
  public MyBillWayFragment_ViewBinding(MyBillWayFragment target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mybillway_recycleview, "field 'mRecycle'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mybillway_smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mybillway_content, "field 'mContent'", RelativeLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.mybillway_empty, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared for the check above and drops this
    // binding's hold on the fragment.
    this.target = null;

    target.mRecycle = null;
    target.mSmart = null;
    target.mContent = null;
    target.mEmpty = null;
  }
}
