/*
 * Header/footer-capable recycler adapter that draws every entry of the given list with one
 * MyBillItem delegate.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.HfRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.MyBillItem;

import java.util.List;

public class MyBillAdapter extends HfRecycleAdapter {
    public MyBillAdapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new MyBillItem());
    }
}
