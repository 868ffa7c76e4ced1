/*
 * Binds the view fields of BillWayDataFragment and clears them again. The constructor looks up
 * seven views by id in the given root view and stores each one on the target. unbind sets them all
 * back to null. unbind may run only once, because the target reference is cleared on the first
 * call.
 */
package com.torvalor.szhy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;
import com.torvalor.szhy.ui.widget.PercentView;

public class BillWayDataFragment_ViewBinding implements Unbinder {
  private BillWayDataFragment target;

  @UiThread
  public BillWayDataFragment_ViewBinding(BillWayDataFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time, with a message naming the field, if the id is absent or the
    // view has another type, so the layout must hold all seven ids.
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.billway_data_percent, "field 'mPercent'", PercentView.class);
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.billway_data_income, "field 'mIncome'", TextView.class);
    target.mPraiseRate = Utils.findRequiredViewAsType(source, R.id.billway_data_praise_rate, "field 'mPraiseRate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.billway_data_time, "field 'mTime'", TextView.class);
    target.mCompletes = Utils.findRequiredViewAsType(source, R.id.billway_data_completes, "field 'mCompletes'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.billway_data_money, "field 'mMoney'", TextView.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.billway_data_nums, "field 'mNums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillWayDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a second unbind hits the check above instead of
    // clearing again.
    this.target = null;

    target.mPercent = null;
    target.mIncome = null;
    target.mPraiseRate = null;
    target.mTime = null;
    target.mCompletes = null;
    target.mMoney = null;
    target.mNums = null;
  }
}
