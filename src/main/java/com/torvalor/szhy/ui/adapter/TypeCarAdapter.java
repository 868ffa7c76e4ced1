/*
 * Recycler adapter that draws every entry with a single CarModelDelegate, which receives the
 * caller's click listener.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.ui.adapter.cell.CarModelDelegate;

import java.util.List;

public class TypeCarAdapter extends BaseRecycleAdapter  {
    public TypeCarAdapter(Context context, List data, ItemViewDelegate.ItemClickListener listener) {
        super(context, data);
        addItemViewDelegate(new CarModelDelegate(listener));
    }
}
