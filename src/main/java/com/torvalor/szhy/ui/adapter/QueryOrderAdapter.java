/*
 * Recycler adapter that passes context and list to the base class and draws each row with a
 * QueryOrderItem delegate.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.QueryOrderItem;

import java.util.List;

public class QueryOrderAdapter extends BaseRecycleAdapter {
    public QueryOrderAdapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new QueryOrderItem());
    }

}
