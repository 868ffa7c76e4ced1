/*
 * Recycler adapter that renders each result with one PoiItem delegate, which receives the caller's
 * click listener.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.ui.adapter.cell.PoiItem;

import java.util.List;

public class PoiResultAdapter extends BaseRecycleAdapter {
    public PoiResultAdapter(Context context, List data, ItemViewDelegate.ItemClickListener listener) {
        super(context, data);
        addItemViewDelegate(new PoiItem( listener));
    }
}
