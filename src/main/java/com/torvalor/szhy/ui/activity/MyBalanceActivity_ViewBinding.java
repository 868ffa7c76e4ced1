/*
 * Wires MyBalanceActivity to its inflated layout. Six amount and container views are looked up by
 * id into the activity's fields. Seven clickable views each get a debouncing listener that
 * forwards to the single onViewClicked handler, which tells them apart by id. Each clickable view
 * is also kept in its own field so that unbind can detach its listener later. unbind clears the
 * fields and listeners and throws IllegalStateException on a second call.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private MyBalanceActivity target;

  private View financingRegView;

  private View rentRegView;

  private View creditRegView;

  private View cardRegView;

  private View backView;

  private View detailView;

  private View commitView;

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mybalance_money, "field 'mMoney'", TextView.class);
    // Like the others, this lookup throws if the layout lacks this exact id or the view found is
    // not a TextView.
    target.mEnableMoney = Utils.findRequiredViewAsType(source, R.id.mybanlance_enable_money, "field 'mEnableMoney'", TextView.class);
    target.mSettling = Utils.findRequiredViewAsType(source, R.id.mybalance_settling, "field 'mSettling'", TextView.class);
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.mybalance_income, "field 'mIncome'", TextView.class);
    target.mPay = Utils.findRequiredViewAsType(source, R.id.mybalance_pay, "field 'mPay'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mybalance_content, "field 'mContent'", LinearLayout.class);
    // The local view variable is reused for every clickable lookup. Each result is copied into its
    // own field right away, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.mybalance_financing_reg, "method 'onViewClicked'");
    financingRegView = view;
    // The debouncing listener ignores taps that come before it re-arms on the next main-thread
    // pass, so a burst of taps reaches onViewClicked only once per pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybalance_rent_reg, "method 'onViewClicked'");
    rentRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybalance_credit_reg, "method 'onViewClicked'");
    creditRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybalance_card_reg, "method 'onViewClicked'");
    cardRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybalance_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybalance_detail, "method 'onViewClicked'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Commit is the last of the seven clickable views; onViewClicked treats it like the four reg
    // views and shows a toast.
    view = Utils.findRequiredView(source, R.id.mybalance_commit, "method 'onViewClicked'");
    commitView = view;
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
    MyBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.mEnableMoney = null;
    target.mSettling = null;
    target.mIncome = null;
    target.mPay = null;
    target.mContent = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which captures
    // the activity; the field is then nulled.
    financingRegView.setOnClickListener(null);
    financingRegView = null;
    rentRegView.setOnClickListener(null);
    rentRegView = null;
    creditRegView.setOnClickListener(null);
    creditRegView = null;
    cardRegView.setOnClickListener(null);
    cardRegView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
