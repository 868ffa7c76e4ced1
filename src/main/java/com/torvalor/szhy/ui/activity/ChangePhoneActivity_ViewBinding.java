/*
 * Connects ChangePhoneActivity's four row layouts, phone and code inputs and text views to its
 * fields. Clicks on the code, commit and back views go to target.onViewClicked, which branches on
 * the view id. Each lookup fails at once on a missing or wrongly typed view. unbind clears every
 * field and listener exactly once, and a second call throws IllegalStateException.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Only these three views get listeners; the references let unbind detach them, and back is held
   * nowhere else.
   */
  private View codeView;

  private View commitView;

  private View backView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup writes its own field, so their order here has no effect on the result.
    target.mCurrentPhoneReg = Utils.findRequiredViewAsType(source, R.id.change_phone_reg0, "field 'mCurrentPhoneReg'", RelativeLayout.class);
    target.mNewPhoneEdt = Utils.findRequiredViewAsType(source, R.id.change_phone_newphone, "field 'mNewPhoneEdt'", EditText.class);
    target.mNewPhoneReg = Utils.findRequiredViewAsType(source, R.id.change_phone_reg3, "field 'mNewPhoneReg'", RelativeLayout.class);
    target.mOldPhoneTv = Utils.findRequiredViewAsType(source, R.id.change_phone_oldphone, "field 'mOldPhoneTv'", TextView.class);
    target.mOldPhoneReg = Utils.findRequiredViewAsType(source, R.id.change_phone_reg1, "field 'mOldPhoneReg'", RelativeLayout.class);
    // Found once and then cast, because this id supplies both mCodeTv and a click listener.
    view = Utils.findRequiredView(source, R.id.change_phone_code, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.change_phone_code, "field 'mCodeTv'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCodeReg = Utils.findRequiredViewAsType(source, R.id.change_phone_reg2, "field 'mCodeReg'", RelativeLayout.class);
    // The activity disables this view until four code characters are typed, and Android does not
    // deliver taps to a disabled view.
    view = Utils.findRequiredView(source, R.id.change_phone_commit, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.change_phone_commit, "field 'mCommitTv'", TextView.class);
    commitView = view;
    // Debouncing means a quick second tap does not advance step twice before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCurrentPhoneTv = Utils.findRequiredViewAsType(source, R.id.change_phone_oldphone0, "field 'mCurrentPhoneTv'", TextView.class);
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.change_phone_code_edt, "field 'mCodeEdt'", EditText.class);
    // The back view has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.change_phone_back, "method 'onViewClicked'");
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
    // Copied to a local so the fields can still be cleared after this.target is set to null; a
    // repeated call throws.
    ChangePhoneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCurrentPhoneReg = null;
    target.mNewPhoneEdt = null;
    target.mNewPhoneReg = null;
    target.mOldPhoneTv = null;
    target.mOldPhoneReg = null;
    target.mCodeTv = null;
    target.mCodeReg = null;
    target.mCommitTv = null;
    target.mCurrentPhoneTv = null;
    target.mCodeEdt = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    codeView.setOnClickListener(null);
    codeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
