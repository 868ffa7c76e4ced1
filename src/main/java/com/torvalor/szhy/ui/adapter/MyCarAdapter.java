/*
 * Header/footer-capable recycler adapter that draws every entry of the given list with one
 * CarListItem delegate.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.HfRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.CarListItem;

import java.util.List;

public class MyCarAdapter extends HfRecycleAdapter {
    public MyCarAdapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new CarListItem());
    }
}
