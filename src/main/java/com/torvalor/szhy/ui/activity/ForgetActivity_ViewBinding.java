/*
 * Connects ForgetActivity's layout to its fields and click handler. The constructor looks up three
 * EditTexts, two TextViews and an ImageView. It gives each of the four clickable views a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind clears the fields and
 * listeners and throws if it is called a second time.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ForgetActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; back has no field of
   * its own in the activity.
   */
  private View viewSend;

  private View viewReset;

  private View viewVisible;

  private View viewBack;

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if forget_phone is missing from source or is not an EditText; the quoted text names
    // the field in that error.
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'mPhoneEdt'", EditText.class);
    // The send button is both a field (for the countdown text) and a click target, so a single
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.forget_send, "field 'mSendTv' and method 'onViewClicked'");
    target.mSendTv = Utils.castView(view, R.id.forget_send, "field 'mSendTv'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'mCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_visible, "field 'mVisibleIv' and method 'onViewClicked'");
    target.mVisibleIv = Utils.castView(view, R.id.forget_visible, "field 'mVisibleIv'", ImageView.class);
    viewVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'mPasswordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_reset, "field 'mResetTv' and method 'onViewClicked'");
    target.mResetTv = Utils.castView(view, R.id.forget_reset, "field 'mResetTv'", TextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.forget_back, "method 'onViewClicked'");
    viewBack = view;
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
    ForgetActivity target = this.target;
    // A second unbind fails here rather than working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdt = null;
    target.mSendTv = null;
    target.mCodeEdt = null;
    target.mVisibleIv = null;
    target.mPasswordEdt = null;
    target.mResetTv = null;

    // Removing the listeners ends the views' references back to the activity.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewVisible.setOnClickListener(null);
    viewVisible = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
