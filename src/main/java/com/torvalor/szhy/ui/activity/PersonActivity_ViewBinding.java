/*
 * Connects a PersonActivity to its layout. Five views are stored in the activity's fields, and six
 * views, one of them the avatar, send clicks to onViewClicked(View), which tells them apart by id.
 * Each clickable view is also kept here so unbind can detach its listener. unbind clears the
 * activity's fields and listeners and may be called only once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  private View hpView;

  private View sexRegView;

  private View backView;

  private View nameRegView;

  private View phoneRegView;

  private View realNameRegView;

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is looked up once as a plain View and
    // then cast, with both uses named in the error text if it is missing.
    view = Utils.findRequiredView(source, R.id.person_hp, "field 'mHpCv' and method 'onViewClicked'");
    // castView throws if the view under person_hp is not a CircleImageView.
    target.mHpCv = Utils.castView(view, R.id.person_hp, "field 'mHpCv'", CircleImageView.class);
    hpView = view;
    // Debounced: a second tap that arrives before the main thread re-enables clicks is dropped, so
    // popups and screens are not opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mNameTv'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.person_sex, "field 'mSexTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'mPhoneTv'", TextView.class);
    target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.person_realname, "field 'mRealNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_sex_reg, "method 'onViewClicked'");
    sexRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_name_reg, "method 'onViewClicked'");
    nameRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_phone_reg, "method 'onViewClicked'");
    phoneRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_realname_reg, "method 'onViewClicked'");
    realNameRegView = view;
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
    PersonActivity target = this.target;
    // The target doubles as the bound flag; once it is nulled, a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHpCv = null;
    target.mNameTv = null;
    target.mSexTv = null;
    target.mPhoneTv = null;
    target.mRealNameTv = null;

    // Removing each listener drops its reference to the activity, and the view fields here are
    // then cleared too.
    hpView.setOnClickListener(null);
    hpView = null;
    sexRegView.setOnClickListener(null);
    sexRegView = null;
    nameRegView.setOnClickListener(null);
    nameRegView = null;
    backView.setOnClickListener(null);
    backView = null;
    phoneRegView.setOnClickListener(null);
    phoneRegView = null;
    realNameRegView.setOnClickListener(null);
    realNameRegView = null;
  }
}
