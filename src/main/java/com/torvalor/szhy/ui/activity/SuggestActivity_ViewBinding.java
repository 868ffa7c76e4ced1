/*
 * Binds SuggestActivity's title and content EditTexts into its fields and routes back and commit
 * clicks to onViewClicked through debouncing listeners. unbind reverses this and throws if called
 * a second time.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View backView;

  private View commitView;

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if source lacks the id or the view is not an EditText.
    target.mTitleEdt = Utils.findRequiredViewAsType(source, R.id.suggest_title, "field 'mTitleEdt'", EditText.class);
    target.mContentEdt = Utils.findRequiredViewAsType(source, R.id.suggest_content, "field 'mContentEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.suggest_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_commit, "method 'onViewClicked'");
    commitView = view;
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
    // The local copy lets the fields be nulled after the binding's own reference is cleared.
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleEdt = null;
    target.mContentEdt = null;

    // Removing the listeners drops their hold on the activity captured in each closure.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
