/*
 * Renders a question bubble. For a CustomRightBean it puts the bean's question text into the
 * custom_right_type layout. It keeps no state and sets no click handling.
 */
package com.torvalor.szhy.ui.adapter.cell;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.CustomRightBean;
import com.torvalor.szhy.bean.ItemType;

public class CustomRightItem implements ItemViewDelegate<ItemType> {
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof CustomRightBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        CustomRightBean bean = (CustomRightBean)item;
        holder.setText(R.id.custom_right_type_tv,bean.getQuestion());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.custom_right_type;
    }
}
