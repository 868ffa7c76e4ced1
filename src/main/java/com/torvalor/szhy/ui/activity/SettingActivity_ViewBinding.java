/*
 * Connects SettingActivity's eight clickable views to its onViewClicked. The constructor finds
 * each view by id in source, keeps it in a field and sets a debouncing listener. unbind removes
 * those listeners and drops the references. No activity fields are assigned, because
 * SettingActivity binds no views, only click handling.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  private SettingActivity target;

  private View modifyPersonView;

  private View backView;

  private View modifyPasswordView;

  private View updateView;

  private View suggestView;

  private View contactView;

  private View aboutView;

  private View quitView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming onViewClicked if source lacks this id, so every
    // id in the activity's @OnClick list must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.setting_modify_person, "method 'onViewClicked'");
    modifyPersonView = view;
    // The debouncing listener ignores further clicks on any debounced view until the re-enable it
    // posts after a click has run, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_modify_password, "method 'onViewClicked'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update, "method 'onViewClicked'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_modify_suggest, "method 'onViewClicked'");
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_modify_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quit click goes through the same onViewClicked as the other seven; the switch on the
    // view id picks the action.
    view = Utils.findRequiredView(source, R.id.setting_quit, "method 'onViewClicked'");
    quitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the reference is cleared, because this class never writes into the activity's fields.
    target = null;

    // Each listener's closure holds the activity, so unsetting it stops the views from keeping the
    // activity reachable.
    modifyPersonView.setOnClickListener(null);
    modifyPersonView = null;
    backView.setOnClickListener(null);
    backView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    quitView.setOnClickListener(null);
    quitView = null;
  }
}
