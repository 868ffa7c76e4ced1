/*
 * ItemType recycler adapter whose protected constructor passes no context or data.
 */
package com.torvalor.szhy.ui.adapter;

import com.dg.recyclevieweasy.BaseRecycleAdapter;
import com.torvalor.szhy.bean.ItemType;

public class CustomLableAdapter extends BaseRecycleAdapter<ItemType> {
    protected CustomLableAdapter() {
        super(null,null);
    }

}
