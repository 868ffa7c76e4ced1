/*
 * Binds one account record, a BillBean ListBean, showing its item name, formatted time, signed
 * amount and a type icon.
 */
package com.torvalor.szhy.ui.adapter.cell;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.BillBean;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.utils.DateFormatter;

public class MyBillItem implements ItemViewDelegate<ItemType> {
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof BillBean.DataBean.RecordsBean.ListBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        BillBean.DataBean.RecordsBean.ListBean listBean = (BillBean.DataBean.RecordsBean.ListBean)item;
        holder.setText(R.id.mybill_name,listBean.getItem());
        holder.setText(R.id.mybill_time, DateFormatter.formatDateSeconds(""+listBean.getCtime()));
        // Type 2 gets a minus sign and the other icon, and every other type gets a plus, so type 2
        // with money 50 shows "-50".
        holder.setText(R.id.mybill_amount,(listBean.getType() == 2 ? "-" : "+")+listBean.getMoney());
        holder.setImageResource(R.id.mybill_icon,listBean.getType() == 2 ? R.drawable.icon_mybill0 : R.drawable.icon_mybill2);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mybill_item;
    }
}
