/*
 * Header/footer-capable recycler adapter that renders every entry of the given list with one
 * HomeOrderItem delegate.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.HfRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.HomeOrderItem;

import java.util.List;

public class HomeAdapter extends HfRecycleAdapter {
    public HomeAdapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new HomeOrderItem());
    }
}
