/*
 * Connects ChangePasswordActivity's three input fields and its code view to its fields, and sends
 * clicks on the code, back and commit views to target.onClick, which branches on the view id.
 * unbind reverses this exactly once; a second call throws IllegalStateException.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * These three references exist only so unbind can remove their listeners; back and commit have
   * no field on the target.
   */
  private View codeView;

  private View backView;

  private View commitView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mOldEdt = Utils.findRequiredViewAsType(source, R.id.change_password_password0, "field 'mOldEdt'", EditText.class);
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.change_password_password1, "field 'mCodeEdt'", EditText.class);
    target.mNewPassEdt = Utils.findRequiredViewAsType(source, R.id.change_password_password2, "field 'mNewPassEdt'", EditText.class);
    // Found once and then cast, because this id supplies both mCodeTv and a click listener.
    view = Utils.findRequiredView(source, R.id.change_password_code, "field 'mCodeTv' and method 'onClick'");
    target.mCodeTv = Utils.castView(view, R.id.change_password_code, "field 'mCodeTv'", TextView.class);
    codeView = view;
    // The debouncing listener ignores later clicks on bound views until the main thread runs its
    // re-enable step, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null; a
    // repeated unbind throws.
    ChangePasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mOldEdt = null;
    target.mCodeEdt = null;
    target.mNewPassEdt = null;
    target.mCodeTv = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    codeView.setOnClickListener(null);
    codeView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
