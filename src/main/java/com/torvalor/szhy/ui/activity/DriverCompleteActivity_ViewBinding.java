/*
 * Connects DriverCompleteActivity's layout to its fields and click handler. The constructor looks
 * up two EditTexts and four ImageViews in source. It also attaches one DebouncingOnClickListener
 * to each of six clickable views, and each listener forwards to target.onViewClicked. unbind
 * undoes this by clearing the activity's fields and removing every listener; it can run only once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class DriverCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private DriverCompleteActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, even for views that have
   * no field in the activity.
   */
  private View viewIdPos;

  private View viewIdNeg;

  private View viewLicense;

  private View viewLicense2;

  private View viewBack;

  private View viewApply;

  @UiThread
  public DriverCompleteActivity_ViewBinding(final DriverCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // EditText. The quoted text names the field in that error.
    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.driver_complete_name, "field 'mNameEdt'", EditText.class);
    target.mIdEdt = Utils.findRequiredViewAsType(source, R.id.driver_complete_id, "field 'mIdEdt'", EditText.class);
    // The image slots are both fields and click targets, so the view is looked up once, cast for
    // the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.driver_complete_img_id_pos, "field 'mIdPosIv' and method 'onViewClicked'");
    target.mIdPosIv = Utils.castView(view, R.id.driver_complete_img_id_pos, "field 'mIdPosIv'", ImageView.class);
    viewIdPos = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding. onViewClicked then
    // decides by view id what the tap means.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_complete_img_id_neg, "field 'mIdNegIv' and method 'onViewClicked'");
    target.mIdNegIv = Utils.castView(view, R.id.driver_complete_img_id_neg, "field 'mIdNegIv'", ImageView.class);
    viewIdNeg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_complete_license, "field 'mLicenseIv' and method 'onViewClicked'");
    target.mLicenseIv = Utils.castView(view, R.id.driver_complete_license, "field 'mLicenseIv'", ImageView.class);
    viewLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_complete_license2, "field 'mLicense2Iv' and method 'onViewClicked'");
    target.mLicense2Iv = Utils.castView(view, R.id.driver_complete_license2, "field 'mLicense2Iv'", ImageView.class);
    viewLicense2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and apply have no field in the activity; they are looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.driver_complete_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_complete_apply, "method 'onViewClicked'");
    viewApply = view;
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
    DriverCompleteActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.mNameEdt = null;
    target.mIdEdt = null;
    target.mIdPosIv = null;
    target.mIdNegIv = null;
    target.mLicenseIv = null;
    target.mLicense2Iv = null;

    // Each listener is removed so the views no longer hold a reference back to the activity
    // through the forwarding listener.
    viewIdPos.setOnClickListener(null);
    viewIdPos = null;
    viewIdNeg.setOnClickListener(null);
    viewIdNeg = null;
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewLicense2.setOnClickListener(null);
    viewLicense2 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
