/*
 * Connects LeaveActivity to its layout: the constructor finds each view by id, assigns the
 * activity's fields and routes clicks on the five tap targets to onViewClicked, and unbind undoes
 * both. The five click views are kept in fields only so unbind can detach their listeners.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class LeaveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks bindings already released.
   */
  private LeaveActivity target;

  /**
   * The views that carry click listeners; the start and end ones also back activity fields.
   */
  private View startTimeView;
  private View endTimeView;
  private View commitView;
  private View backView;
  private View classifyView;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target, View source) {
    this.target = target;

    View view;
    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.leave_name, "field 'mNameEdt'", EditText.class);
    target.mClassifyTv = Utils.findRequiredViewAsType(source, R.id.leave_classify, "field 'mClassifyTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.leave_starttime, "field 'mStartTimeTv'", TextView.class);
    // One view serves both the region field and the click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.leak_starttime_reg, "field 'mStartTimeReg' and method 'onViewClicked'");
    target.mStartTimeReg = Utils.castView(view, R.id.leak_starttime_reg, "field 'mStartTimeReg'", RelativeLayout.class);
    startTimeView = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to onViewClicked, whose id switch picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.leave_endtime, "field 'mEndTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leak_endtime_reg, "field 'mEndTimeReg' and method 'onViewClicked'");
    target.mEndTimeReg = Utils.castView(view, R.id.leak_endtime_reg, "field 'mEndTimeReg'", RelativeLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLongTv = Utils.findRequiredViewAsType(source, R.id.leave_long, "field 'mLongTv'", TextView.class);
    target.mReasonEdt = Utils.findRequiredViewAsType(source, R.id.leave_reason, "field 'mReasonEdt'", EditText.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.leave_content, "field 'mContentLl'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.leave_layout, "field 'mContent'", RelativeLayout.class);
    // The commit, back and type-choice views get a listener but no field.
    view = Utils.findRequiredView(source, R.id.leave_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leak_classify_reg, "method 'onViewClicked'");
    classifyView = view;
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
    // target is cleared first, so a second unbind throws.
    LeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdt = null;
    target.mClassifyTv = null;
    target.mStartTimeTv = null;
    target.mStartTimeReg = null;
    target.mEndTimeTv = null;
    target.mEndTimeReg = null;
    target.mLongTv = null;
    target.mReasonEdt = null;
    target.mContentLl = null;
    target.mContent = null;

    // Removing each listener drops its reference to the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
  }
}
