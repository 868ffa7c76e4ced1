/*
 * Binds route-warning options as single radio buttons and toggles their check state when tapped.
 * convert copies the bean's text and check flag into the button. onItemClick flips the flag on the
 * bean in the given list and asks the adapter to rebind that row, so each option toggles on its
 * own.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.bean.WayWarnBean;

import java.util.List;

public class WayWarnDelegate implements ItemViewDelegate<ItemType>, ItemViewDelegate.ItemClickWithDataListener {

    /**
     * Both fields are overwritten on every bind, so they only ever refer to the last row bound.
     */
    private WayWarnBean data;
    private RadioButton rb;

    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof WayWarnBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.way_warn_item;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        data = (WayWarnBean) item;
        rb = holder.getView(R.id.way_warn_item);

        rb.setText(data.getValue());
        rb.setChecked(data.isCheck());

    }


    @Override
    public void onItemClick(BaseViewHolder holder, RecyclerView.Adapter adapter, List<?> ds, int position) {
        // The position must be valid for ds, which has to hold WayWarnBean items, or the get or
        // the cast throws.
        WayWarnBean bean = (WayWarnBean) ds.get(position);
        bean.setCheck(!bean.isCheck());

        // Rebinding just this row lets convert redraw the flipped check state; other rows are left
        // as they were.
        adapter.notifyItemChanged(position);

    }

}
