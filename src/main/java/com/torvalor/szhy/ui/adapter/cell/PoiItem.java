/*
 * Binds Baidu map search results (PoiInfo) in an address list, showing each place's name and
 * address. Item clicks are forwarded to the listener given at construction.
 */
package com.torvalor.szhy.ui.adapter.cell;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;

public class PoiItem implements ItemViewDelegate<PoiInfo>, ItemViewDelegate.ItemClickListener {

    private ItemViewDelegate.ItemClickListener listener;
    public PoiItem(ItemViewDelegate.ItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(PoiInfo item, int position) {
        // Any non-null PoiInfo matches, since the item type is PoiInfo itself; a null item does
        // not.
        return item instanceof PoiInfo;
    }

    @Override
    public void convert(BaseViewHolder holder, final int position, PoiInfo poiInfo) {
        holder.setText(R.id.item_address_name,poiInfo.name);
        holder.setText(R.id.item_address_address,poiInfo.address);
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position) {
        // The listener may be null, in which case clicks are ignored.
        if(listener != null){
            listener.onItemClick(holder,position);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.poi_item_layout;
    }
}
