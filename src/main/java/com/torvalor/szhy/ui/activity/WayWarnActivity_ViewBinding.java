/*
 * Binds WayWarnActivity's four @BindView fields and routes clicks from the current-location,
 * search, back and apply buttons to onViewClicked, whose switch tells them apart by id. Every view
 * is required, so a layout missing one of these ids, or holding the wrong type, fails in the
 * constructor with a message naming the field or method. Clicks pass through
 * DebouncingOnClickListener, which ignores a click arriving right after another, so a quick double
 * tap on apply submits once. unbind clears the fields and listeners and may run only once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class WayWarnActivity_ViewBinding implements Unbinder {
  private WayWarnActivity target;

  /**
   * The four button views are kept only so unbind can detach their listeners.
   */
  private View currentView;

  private View searchRegView;

  private View backView;

  private View applyView;

  @UiThread
  public WayWarnActivity_ViewBinding(final WayWarnActivity target, View source) {
    this.target = target;

    View view;
    target.mConditions = Utils.findRequiredViewAsType(source, R.id.waywarn_recycleview, "field 'mConditions'", RecyclerView.class);
    target.mSelectImg = Utils.findRequiredViewAsType(source, R.id.waywarn_select_img, "field 'mSelectImg'", RecyclerView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.waywarn_location, "field 'mLocation'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.waywarn_other, "field 'mOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.waywarn_current, "method 'onViewClicked'");
    currentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.waywarn_search_reg, "method 'onViewClicked'");
    searchRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.waywarn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.waywarn_apply, "method 'onViewClicked'");
    applyView = view;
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
    WayWarnActivity target = this.target;
    // target also records whether the bindings are live; it is nulled first, so any later call is
    // rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConditions = null;
    target.mSelectImg = null;
    target.mLocation = null;
    target.mOther = null;

    currentView.setOnClickListener(null);
    currentView = null;
    searchRegView.setOnClickListener(null);
    searchRegView = null;
    backView.setOnClickListener(null);
    backView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
