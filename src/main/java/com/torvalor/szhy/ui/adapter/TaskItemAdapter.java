/*
 * Recycler adapter that passes context and list to the base class and draws each row with one
 * OrderItemDelegate.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.OrderItemDelegate;

import java.util.List;

public class TaskItemAdapter extends BaseRecycleAdapter {
    public TaskItemAdapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new OrderItemDelegate());
    }
}
