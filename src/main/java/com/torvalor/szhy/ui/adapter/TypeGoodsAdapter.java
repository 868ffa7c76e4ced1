/*
 * Recycler adapter that draws every entry with a single GoodsTypeDelegate, which receives the
 * caller's click listener.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.ui.adapter.cell.GoodsTypeDelegate;

import java.util.List;

public class TypeGoodsAdapter extends BaseRecycleAdapter {
    public TypeGoodsAdapter(Context context, List data, ItemViewDelegate.ItemClickListener listener) {
        super(context, data);
        addItemViewDelegate(new GoodsTypeDelegate(listener));
    }
}
