/*
 * Recycler adapter that passes context and list to the base class and draws each row with one
 * MyBillWayItem delegate.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.MyBillWayItem;

import java.util.List;

public class MyBillWayItemAdapter extends BaseRecycleAdapter {
    public MyBillWayItemAdapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new MyBillWayItem());
    }
}
