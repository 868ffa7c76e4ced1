/*
 * Binds vehicle-model filter options into two-button radio rows, with position 3 as the expander
 * slot while collapsed. Each bind reads one delegate-wide expanded flag. A click is forwarded to
 * the constructor's listener, and a click at position 3 while collapsed sets the flag for good.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.view.View;
import android.widget.RadioButton;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ConditionBean;
import com.torvalor.szhy.bean.ItemType;

public class CarModelDelegate implements ItemViewDelegate<ItemType>, ItemViewDelegate.ItemClickListener {
    private boolean expanded = false;

    private ItemClickListener delegate;

    public CarModelDelegate(ItemClickListener delegate) {
        this.delegate = delegate;
    }


    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof ConditionBean.DataBean.CarBean.ModelBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.type_size_item;
    }


    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        final RadioButton rb = holder.getView(R.id.type_size_rb);
        final RadioButton rb1 = holder.getView(R.id.type_size_rb1);
        final ConditionBean.DataBean.CarBean.ModelBean modelBean = (ConditionBean.DataBean.CarBean.ModelBean) item;

        // Reset both buttons on every bind because a recycled holder may still carry the expander
        // slot's visibility.
        rb1.setVisibility(View.GONE);
        rb.setVisibility(View.VISIBLE);

        // While collapsed, position 3 holds the nameless expander entry, shown as the alternate
        // button rb1; a real option there (exactly 3 models) shows as itself.
        if (!expanded && position == 3 && modelBean.getName() == null) {
            rb1.setVisibility(View.VISIBLE);
            rb.setVisibility(View.GONE);
        } else {
            // Row 0 is the catch-all option with a fixed label; every other row shows the model
            // name as it is.
            if (position == 0)
                rb.setText("不限");
            else
                rb.setText(modelBean.getName());
        }
        // Check state is applied even to the expander row, where rb is hidden.
        rb.setChecked(modelBean.isCheck());

    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position) {
        // The wrapped listener runs first, then the flag flips. Only the position is checked, so a
        // click on a real model at 3 also expands the list.
        delegate.onItemClick(holder, position);
        if (!expanded && position == 3)
            expanded = !expanded;
    }
}
