/*
 * Header/footer-capable recycler adapter whose rows are drawn by one ImageSelectDelegate; the
 * click and long-click listeners both go to that delegate rather than being handled here.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.HfRecycleAdapter;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.ui.adapter.cell.ImageSelectDelegate;

import java.util.List;

public class SelectImgAdapter extends HfRecycleAdapter {
    public SelectImgAdapter(Context context, List data, ItemViewDelegate.ItemClickListener clickListener, ItemViewDelegate.ItemLongClickListener longClickListener) {
        super(context, data);
        addItemViewDelegate(new ImageSelectDelegate(clickListener, longClickListener));
    }

}
