/*
 * Recycler adapter that passes context and list to the base class and draws each row with one
 * WayWarnDelegate.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.WayWarnDelegate;

import java.util.List;

public class WayWarnContionAdapter extends BaseRecycleAdapter {
    public WayWarnContionAdapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new WayWarnDelegate());
    }
}
