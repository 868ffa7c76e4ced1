/*
 * Connects a RealNameActivity to its layout. Three views are stored in its fields, and the back
 * view's debounced clicks call onViewClicked(). unbind clears those fields and detaches the
 * listener, and it throws if called a second time.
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

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View backView;

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.mHp = Utils.findRequiredViewAsType(source, R.id.realname_hp, "field 'mHp'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.realname_name, "field 'mName'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.realname_num, "field 'mNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realname_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument onViewClicked is called, since that handler does not use the clicked
        // view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHp = null;
    target.mName = null;
    target.mNum = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
