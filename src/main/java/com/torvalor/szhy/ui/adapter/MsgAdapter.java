/*
 * Recycler adapter that passes context and data to the base class and draws every row with
 * MsgItem.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.torvalor.szhy.ui.adapter.cell.MsgItem;

import java.util.List;

public class MsgAdapter extends BaseRecycleAdapter {
    public MsgAdapter(Context context, List data) {
        super(context, data);
        addItemViewDelegate(new MsgItem());
    }
}
