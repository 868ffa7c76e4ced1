/*
 * Header/footer-capable recycler adapter that draws every entry of the given list with a single
 * MyBillWayListItem delegate.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.HfRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.MyBillWayListItem;

import java.util.List;

public class MyBillWayAdapter extends HfRecycleAdapter {
    public MyBillWayAdapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new MyBillWayListItem());
    }

}
