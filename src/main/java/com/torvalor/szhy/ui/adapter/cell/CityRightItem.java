/*
 * Draws the right column of the city picker, where each row is a CityBean. A row shows the city
 * name and its order count in parentheses, so a count of 12 shows "(12)". A click stores the
 * position in selected and passes it on to the listener given at construction. convert never reads
 * selected, so every row looks the same whatever is chosen.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.widget.TextView;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ConditionBean;
import com.torvalor.szhy.bean.ItemType;

public class CityRightItem implements ItemViewDelegate<ItemType>, ItemViewDelegate.ItemClickListener {
    private ItemViewDelegate.ItemClickListener listener;
    private int selected;
    public CityRightItem(int selected, ItemViewDelegate.ItemClickListener listener){
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof ConditionBean.DataBean.CityBeanX.CityBean;
    }

    @Override
    public void convert(final BaseViewHolder holder, final int position, ItemType item) {
        ConditionBean.DataBean.CityBeanX.CityBean cityBean = (ConditionBean.DataBean.CityBeanX.CityBean)item;
        TextView name = holder.getView(R.id.city_right_name);
        TextView orderNum = holder.getView(R.id.city_right_num);
        name.setText(cityBean.getName());
        orderNum.setText("("+cityBean.getOrder_count()+")");
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position) {
        selected = position;
        // There is no null check here, so the listener passed to the constructor must not be null.
        listener.onItemClick(holder,position);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.city_right_item;
    }
}
