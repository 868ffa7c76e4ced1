/*
 * Connects LoginActivity to its layout: the constructor finds each view by id, fills the four view
 * fields and routes clicks on six views to onViewClicked, and unbind clears the fields and
 * detaches those listeners. The clickable views are held in fields only so unbind can reach them.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second call throw.
   */
  private LoginActivity target;

  /**
   * Six click views; the register link and eye icon also back activity fields.
   */
  private View goRegisterView;
  private View visibleView;
  private View backView;
  private View loginView;
  private View forgotView;
  private View otherView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, since the same view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.login_go_register, "field 'mGoRegister' and method 'onViewClicked'");
    target.mGoRegister = Utils.castView(view, R.id.login_go_register, "field 'mGoRegister'", TextView.class);
    goRegisterView = view;
    // Debounced: a click right after another is dropped before onViewClicked chooses the action by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onViewClicked(finder);
      }
    });
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_visible, "field 'mVisibleIv' and method 'onViewClicked'");
    target.mVisibleIv = Utils.castView(view, R.id.login_visible, "field 'mVisibleIv'", ImageView.class);
    visibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onViewClicked(finder);
      }
    });
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPasswordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onViewClicked(finder);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onViewClicked(finder);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot, "method 'onViewClicked'");
    forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onViewClicked(finder);
      }
    });
    // Bound like the rest although onViewClicked does nothing for it.
    view = Utils.findRequiredView(source, R.id.login_other, "method 'onViewClicked'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onViewClicked(finder);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the rest, so a later call hits the exception.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoRegister = null;
    target.mPhoneEdt = null;
    target.mVisibleIv = null;
    target.mPasswordEdt = null;

    // Removing the listeners lets the views stop referencing the activity.
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;
    visibleView.setOnClickListener(null);
    visibleView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgotView.setOnClickListener(null);
    forgotView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
