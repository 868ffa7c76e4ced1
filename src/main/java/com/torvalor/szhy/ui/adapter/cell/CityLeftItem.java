/*
 * Draws the left column of a two-level city picker, where each row is a CityBeanX. A row's name is
 * highlighted when its position equals the stored selected index. onItemClick updates that index
 * and forwards the click to the listener given at construction. The new highlight appears only
 * when the adapter rebinds rows, and this class does not trigger that itself.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ConditionBean;
import com.torvalor.szhy.bean.ItemType;

public class CityLeftItem implements ItemViewDelegate<ItemType>, ItemViewDelegate.ItemClickListener {
    private ItemViewDelegate.ItemClickListener listener;
    /**
     * Adapter position of the highlighted row. It starts at the constructor value and changes only
     * in onItemClick.
     */
    private int selected;
    public CityLeftItem(int selected, ItemViewDelegate.ItemClickListener listener){
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof ConditionBean.DataBean.CityBeanX;
    }

    @Override
    public void convert(final BaseViewHolder holder, final int position, ItemType item) {
        ConditionBean.DataBean.CityBeanX cityBeanX = (ConditionBean.DataBean.CityBeanX)item;
        TextView name = holder.getView(R.id.city_left_name);
        View indicatior = holder.getView(R.id.city_left_indicatior);
        View cityReg = holder.getView(R.id.city_left_reg);
        name.setText(cityBeanX.getName());
        // Both branches set all three views, so a recycled row that was once highlighted is reset
        // to the plain look.
        if(selected == position){
            name.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.themcolor));
            indicatior.setVisibility(View.VISIBLE);
            cityReg.setBackgroundColor(ContextCompat.getColor(holder.getContext(),R.color.white));
        }else{
            name.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.textColor_333333));
            indicatior.setVisibility(View.GONE);
            cityReg.setBackgroundColor(ContextCompat.getColor(holder.getContext(),android.R.color.transparent));
        }
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position) {
        // The index is updated before forwarding, so a listener that refreshes the list already
        // sees the new selection when rows rebind.
        selected = position;
        // The listener is called without a null check, so the constructor must receive a non-null
        // one.
        listener.onItemClick(holder,position);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.city_left_item;
    }
}
