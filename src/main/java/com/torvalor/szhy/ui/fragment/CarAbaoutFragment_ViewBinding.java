/*
 * Binds the one web view field of CarAbaoutFragment from its layout and nulls it on unbind. A
 * second unbind throws, since the first one clears the target reference.
 */
package com.torvalor.szhy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class CarAbaoutFragment_ViewBinding implements Unbinder {
  private CarAbaoutFragment target;

  @UiThread
  public CarAbaoutFragment_ViewBinding(CarAbaoutFragment target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.car_about_webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAbaoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
