/*
 * Header/footer-capable recycler adapter that draws every row with a TaskItemDelegate, which is
 * given the caller's FragmentManager.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.dg.recyclevieweasy.HfRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.TaskItemDelegate;

import java.util.List;

public class TaskAdapter extends HfRecycleAdapter {
    public TaskAdapter(Context context, List data, FragmentManager fragmentManager) {
        super(context, data);
        addItemViewDelegate(new TaskItemDelegate(fragmentManager));
    }
}
