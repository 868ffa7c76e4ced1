/*
 * Binds goods-type filter options into two-button radio rows, with position 7 as the expander slot
 * until the list is expanded. The expanded field starts false by default and is shared by every
 * row. Clicks go to the listener passed in, after which a click at position 7 while collapsed sets
 * the flag. Nothing here clears it again.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.view.View;
import android.widget.RadioButton;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ConditionBean;
import com.torvalor.szhy.bean.ItemType;

public class GoodsTypeDelegate implements ItemViewDelegate<ItemType>, ItemViewDelegate.ItemClickListener {

    private ItemViewDelegate.ItemClickListener delegate;
    /**
     * Left at Java's default false until the first qualifying click.
     */
    private boolean expanded;

    public GoodsTypeDelegate(ItemViewDelegate.ItemClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof ConditionBean.DataBean.CarBean.GoodsTypesBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.type_size_item;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        final RadioButton rb = holder.getView(R.id.type_size_rb);
        final RadioButton rb1 = holder.getView(R.id.type_size_rb1);
        final ConditionBean.DataBean.CarBean.GoodsTypesBean typeBean = (ConditionBean.DataBean.CarBean.GoodsTypesBean) item;


        // Visibility is reset on each bind so that recycled holders do not keep the expander
        // layout.
        rb1.setVisibility(View.GONE);
        rb.setVisibility(View.VISIBLE);

        // While collapsed, the nameless expander entry at position 7 shows as rb1; a real option
        // there (exactly 7 types) shows as itself. Options past it stay bound as normal.
        if (!expanded && position == 7 && typeBean.getName() == null) {
            rb1.setVisibility(View.VISIBLE);
            rb.setVisibility(View.GONE);
        } else {
            // Position 0 gets the fixed catch-all label, and the other rows show the type name,
            // which may be null on a non-expander row.
            if (position == 0)
                rb.setText("不限");
            else
                rb.setText(typeBean.getName());
        }
        rb.setChecked(typeBean.isCheck());

    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position) {
        delegate.onItemClick(holder, position);
        // Only the position is tested, not the name, so any click at position 7 while collapsed
        // expands the list.
        if (!expanded && position == 7)
            expanded = !expanded;
    }
}
