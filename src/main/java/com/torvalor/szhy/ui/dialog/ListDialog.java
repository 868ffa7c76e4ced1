/*
 * Holds a RecyclerView field filled by ListDialog_ViewBinding from the dialog_list_recycle view.
 */
package com.torvalor.szhy.ui.dialog;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torvalor.szhy.R;

public class ListDialog {

    @BindView(R.id.dialog_list_recycle)
    RecyclerView mRv;
}
