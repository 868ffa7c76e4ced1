/*
 * Binds truck-length filter options into rows that each hold two radio buttons, and expands the
 * list after a click on the expander slot. convert picks the button a row shows from one shared
 * expanded flag and the row's position. onItemClick passes the click to the listener given at
 * construction, then updates that flag; nothing in this class sets it back to false.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.view.View;
import android.widget.RadioButton;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ConditionBean;
import com.torvalor.szhy.bean.ItemType;

public class CarLengthDelegate implements ItemViewDelegate<ItemType>, ItemViewDelegate.ItemClickListener {
    private boolean expanded = false;

    private ItemClickListener delegate;

    public CarLengthDelegate(ItemClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof ConditionBean.DataBean.CarBean.LengthBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.type_size_item;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        final RadioButton rb = holder.getView(R.id.type_size_rb);
        final RadioButton rb1 = holder.getView(R.id.type_size_rb1);
        final ConditionBean.DataBean.CarBean.LengthBean lengthBean = (ConditionBean.DataBean.CarBean.LengthBean) item;

        // Both buttons are reset first because holders are recycled, so a holder last used for the
        // expander slot would otherwise keep rb hidden.
        rb1.setVisibility(View.GONE);
        rb.setVisibility(View.VISIBLE);

        // While collapsed, the expander entry (no value) at position 7 shows as rb1; a real length
        // there (exactly 7 lengths) shows as itself. The delegate-wide flag means every row sees
        // the same state.
        if (!expanded && position == 7 && lengthBean.getValue() == null) {
            rb1.setVisibility(View.VISIBLE);
            rb.setVisibility(View.GONE);
        } else {
            // Position 0 is the catch-all option with a fixed label; other rows add a metre
            // suffix, so a value of 9.6 shows as "9.6米".
            if (position == 0)
                rb.setText("不限");
            else
                rb.setText(lengthBean.getValue() + "米");
        }
        rb.setChecked(lengthBean.isCheck());

    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position) {
        // The listener runs before the flag changes, so anything it does synchronously still sees
        // the collapsed state. Only the position is tested here, so any click at 7 while collapsed
        // expands the list.
        delegate.onItemClick(holder, position);
        if (!expanded && position == 7)
            expanded = !expanded;
    }
}
