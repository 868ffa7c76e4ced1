/*
 * Recycler adapter that draws every entry with a single CarLengthDelegate, which receives the
 * caller's click listener.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.ui.adapter.cell.CarLengthDelegate;

import java.util.List;

public class TypeSizeAdapter extends BaseRecycleAdapter  {
    public TypeSizeAdapter(Context context, List data, ItemViewDelegate.ItemClickListener listener) {
        super(context, data);
        addItemViewDelegate(new CarLengthDelegate(listener));
    }
}
