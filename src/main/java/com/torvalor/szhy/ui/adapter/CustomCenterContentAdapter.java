/*
 * Header/footer-capable recycler adapter over ItemType entries that registers three row delegates,
 * so one list can mix left, right and time rows.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.HfRecycleAdapter;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.ui.adapter.cell.CustomLeftItem;
import com.torvalor.szhy.ui.adapter.cell.CustomRightItem;
import com.torvalor.szhy.ui.adapter.cell.CustomTimeItem;

import java.util.List;

public class CustomCenterContentAdapter extends HfRecycleAdapter {
    public CustomCenterContentAdapter(Context context, List<ItemType> data) {
        super(context, data);
        // Each kind of row needs its own delegate registered here; these three are the only ones.
        addItemViewDelegate(new CustomLeftItem());
        addItemViewDelegate(new CustomRightItem());
        addItemViewDelegate(new CustomTimeItem());
    }
}
