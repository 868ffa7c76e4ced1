/*
 * Binds CustomCenterActivity's views and its two click handlers to a layout root, and clears them
 * again. The back and search views are both fields and click sources. They are found once,
 * cast-checked into ImageView fields, and sent through debouncing listeners to onViewClicked. The
 * other views are only looked up by id and type, and unbind nulls everything once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class CustomCenterActivity_ViewBinding implements Unbinder {
  private CustomCenterActivity target;

  /**
   * Kept only so unbind can remove the listeners from the same views.
   */
  private View viewBack;

  private View viewSearch;

  @UiThread
  public CustomCenterActivity_ViewBinding(final CustomCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.customcenter_back, "field 'mBackIv' and method 'onViewClicked'");
    // The same view object serves both as the field and as the click source, so a wrong widget
    // type fails the cast here.
    target.mBackIv = Utils.castView(view, R.id.customcenter_back, "field 'mBackIv'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.customcenter_content_recycle, "field 'mContentRv'", RecyclerView.class);
    target.mLabelRv = Utils.findRequiredViewAsType(source, R.id.customcenter_lable_recycle, "field 'mLabelRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.customcenter_search, "field 'mSearchIv' and method 'onViewClicked'");
    target.mSearchIv = Utils.castView(view, R.id.customcenter_search, "field 'mSearchIv'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mQuestionEdt = Utils.findRequiredViewAsType(source, R.id.customcenter_question, "field 'mQuestionEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCenterActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mContentRv = null;
    target.mLabelRv = null;
    target.mSearchIv = null;
    target.mQuestionEdt = null;

    // Detaching the listeners stops late clicks from calling onViewClicked on an activity whose
    // fields are now null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
