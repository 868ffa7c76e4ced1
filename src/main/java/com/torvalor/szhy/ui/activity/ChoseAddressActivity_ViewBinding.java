/*
 * Binds ChoseAddressActivity's views and click handlers to a layout root, and clears them again.
 * The constructor looks up five views by id, and each lookup fails if the view is missing or of
 * the wrong type. It routes four buttons through debouncing listeners to onViewClicked, which
 * tells them apart by view id. unbind nulls those fields, detaches the listeners and may run only
 * once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.torvalor.szhy.R;

public class ChoseAddressActivity_ViewBinding implements Unbinder {
  private ChoseAddressActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewCurrent;

  private View viewConfirm;

  private View viewBack;

  private View viewSearchIcon;

  @UiThread
  public ChoseAddressActivity_ViewBinding(final ChoseAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.chose_address_map, "field 'mMapView'", TextureMapView.class);
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.chose_address_search_edt, "field 'mSearchEdt'", EditText.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.chose_address_tips, "field 'mTips'", TextView.class);
    target.mSearchReg = Utils.findRequiredViewAsType(source, R.id.chose_address_search_reg, "field 'mSearchReg'", LinearLayout.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.chose_address_city, "field 'mCityTv'", TextView.class);
    // All four buttons call the same onViewClicked. The debouncing listener drops a second click
    // that comes too soon after the first, so a double tap on confirm does not run it twice.
    view = Utils.findRequiredView(source, R.id.chose_address_current, "method 'onViewClicked'");
    viewCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_address_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_address_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_address_search_icon, "method 'onViewClicked'");
    viewSearchIcon = view;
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
    ChoseAddressActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and showAddress's null check on mSearchEdt
    // turns late callbacks into no-ops.
    target.mMapView = null;
    target.mSearchEdt = null;
    target.mTips = null;
    target.mSearchReg = null;
    target.mCityTv = null;

    viewCurrent.setOnClickListener(null);
    viewCurrent = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearchIcon.setOnClickListener(null);
    viewSearchIcon = null;
  }
}
