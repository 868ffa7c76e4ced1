/*
 * Recycler adapter that draws each entry of the given list through a single HomeHeaderItem
 * delegate, passing context and list to the base class.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.HomeHeaderItem;

import java.util.List;

public class HomeHeader1Adapter extends BaseRecycleAdapter {
    public HomeHeader1Adapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new HomeHeaderItem());
    }
}
