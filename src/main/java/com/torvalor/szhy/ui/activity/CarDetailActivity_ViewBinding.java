/*
 * Connects CarDetailActivity's views to its fields and sends clicks on the use and back views to
 * target.onViewClicked. The constructor finds each view in source by id and fails at once if a
 * required view is missing or has the wrong type. unbind reverses all of this and may run only
 * once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; target.mUseTv points at the same view but
   * is cleared on its own.
   */
  private View useView;

  private View backView;

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.car_detail_title, "field 'mTitleTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.car_detail_type, "field 'mTypeTv'", TextView.class);
    target.mStyleTv = Utils.findRequiredViewAsType(source, R.id.car_detail_style, "field 'mStyleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.car_detail_size, "field 'mSizeTv'", TextView.class);
    target.mXyzTv = Utils.findRequiredViewAsType(source, R.id.car_detail_xyz, "field 'mXyzTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.car_detail_num, "field 'mNumTv'", TextView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.car_detail_img, "field 'mImgIv'", ImageView.class);
    target.mBrandTv = Utils.findRequiredViewAsType(source, R.id.car_detail_brand, "field 'mBrandTv'", TextView.class);
    // One lookup serves both the field and the click binding, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.car_detail_use, "field 'mUseTv' and method 'onViewClicked'");
    target.mUseTv = Utils.castView(view, R.id.car_detail_use, "field 'mUseTv'", TextView.class);
    useView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back view has no field on the target, so this reference and its listener are the only
    // things that hold it here.
    view = Utils.findRequiredView(source, R.id.car_detail_back, "method 'onViewClicked'");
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
    // Copied to a local before this.target is cleared, so the fields below can still be nulled; a
    // second call finds null and throws.
    CarDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleTv = null;
    target.mTypeTv = null;
    target.mStyleTv = null;
    target.mSizeTv = null;
    target.mXyzTv = null;
    target.mNumTv = null;
    target.mImgIv = null;
    target.mBrandTv = null;
    target.mUseTv = null;

    // Removing the listeners lets go of the anonymous classes that capture the activity, so the
    // views no longer reference it.
    useView.setOnClickListener(null);
    useView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
