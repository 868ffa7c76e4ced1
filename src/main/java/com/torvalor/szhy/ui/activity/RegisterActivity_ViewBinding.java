/*
 * Wires RegisterActivity's views and clicks. The constructor looks up six views by id in source
 * and stores them in the activity's fields. It routes clicks on the send, register, go-login and
 * back views to onViewClicked. unbind reverses exactly this, clearing the fields and the click
 * listeners.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind call sees null and throws.
   */
  private RegisterActivity target;

  private View sendCodeView;

  private View registerView;

  private View goLoginView;

  /**
   * The back view only gets a listener; no activity field holds it.
   */
  private View backView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view is not an EditText.
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_code_send, "field 'mSendTv' and method 'onViewClicked'");
    target.mSendTv = Utils.castView(view, R.id.register_code_send, "field 'mSendTv'", TextView.class);
    sendCodeView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // re-enable it posts after a click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'mCodeEdt'", EditText.class);
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'mPasswordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_register, "field 'mRegisterTv' and method 'onViewClicked'");
    target.mRegisterTv = Utils.castView(view, R.id.register_register, "field 'mRegisterTv'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_gologin, "field 'mGoLoginTv' and method 'onViewClicked'");
    target.mGoLoginTv = Utils.castView(view, R.id.register_gologin, "field 'mGoLoginTv'", TextView.class);
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_back, "method 'onViewClicked'");
    backView = view;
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
    // Copied to a local first, so the activity's fields can still be cleared through it after
    // this.target is nulled.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdt = null;
    target.mSendTv = null;
    target.mCodeEdt = null;
    target.mPasswordEdt = null;
    target.mRegisterTv = null;
    target.mGoLoginTv = null;

    // Each listener's closure holds the activity, so the listeners are unset as well as the
    // references being dropped.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
