/*
 * Untyped recycler adapter; the protected constructor supplies no context or data.
 */
package com.torvalor.szhy.ui.adapter;

import com.dg.recyclevieweasy.BaseRecycleAdapter;

public class DialogListAdapter extends BaseRecycleAdapter {
    protected DialogListAdapter() {
        super(null,null);
    }
}
