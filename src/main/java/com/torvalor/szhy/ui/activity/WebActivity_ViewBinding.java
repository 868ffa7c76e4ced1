/*
 * Binds a WebActivity's web view, layout and title text from a root view, and sends taps on the
 * back view to the activity's onViewClicked. The constructor fills the activity's fields; unbind
 * nulls them and detaches the listener, and may run only once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private WebActivity activity;

  private View backView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.activity = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebview'", WebView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'layout'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'mTitleTv'", TextView.class);

    // Kept only so unbind can detach the listener; the library throws if the view is absent.
    backView = Utils.findRequiredView(source, R.id.web_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WebActivity target = activity;
    // A second unbind fails loudly instead of silently touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mWebview = null;
    target.layout = null;
    target.mTitleTv = null;

    // Removing the listener drops the anonymous class's hold on target.
    backView.setOnClickListener(null);
    backView = null;

  }
}
