/*
 * Recycler adapter whose rows are all drawn by one CityRightItem delegate.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.ui.adapter.cell.CityRightItem;

import java.util.List;

public class CityRightAdapter extends BaseRecycleAdapter{
    public CityRightAdapter(Context context, List data, int currentCityPosition, ItemViewDelegate.ItemClickListener listener) {
        super(context, data);
        // The current city position and click listener go to the delegate, which owns per-row
        // handling of both.
        addItemViewDelegate(new CityRightItem(currentCityPosition, listener));
    }
}
