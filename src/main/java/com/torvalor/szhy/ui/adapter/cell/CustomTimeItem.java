/*
 * Renders a time separator row. For a CustomTimeBean it writes the bean's time string, unchanged,
 * into the custom_time_type layout. It keeps no state and sets no listeners.
 */
package com.torvalor.szhy.ui.adapter.cell;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.CustomTimeBean;
import com.torvalor.szhy.bean.ItemType;

public class CustomTimeItem implements ItemViewDelegate<ItemType> {
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof CustomTimeBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        CustomTimeBean bean = (CustomTimeBean)item;
        holder.setText(R.id.custom_time_type_tv,bean.getTime());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.custom_time_type;
    }
}
