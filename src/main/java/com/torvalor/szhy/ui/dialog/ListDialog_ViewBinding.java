/*
 * Butter Knife binding that looks up the required RecyclerView in a source view and stores it on a
 * ListDialog, clearing it again on unbind.
 */
package com.torvalor.szhy.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;

/**
 * View Binding
 *
 */
public class ListDialog_ViewBinding implements Unbinder {

    private ListDialog target;


    @UiThread
    public ListDialog_ViewBinding(ListDialog target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.dialog_list_recycle, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListDialog target = this.target;
        // unbind may run only once: the target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
    }

}
