/*
 * Binds an OrderBean as a compact header row. The row shows the route as "from→where" and the load
 * as weight plus unit, a slash, then goods type, so 5, "t" and "steel" give "5t/steel". Tapping
 * the row opens one of two detail screens, chosen by order status.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.content.Intent;
import android.view.View;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.ui.activity.GoodsOrderDetailActivity;
import com.torvalor.szhy.ui.activity.OrderDetailActivity;

public class HomeHeaderItem implements ItemViewDelegate<ItemType> {
    /**
     * Shared by every row this instance binds. Each tap assigns a new Intent here before using it.
     */
    private Intent intent;
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof OrderBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        OrderBean bean = (OrderBean)item;
        holder.setText(R.id.icon_home_header1_way, bean.getFrom_tag() + "→" + bean.getWhere_tag());
        holder.setText(R.id.icon_home_header1_size, bean.getG_weight()+bean.getUnit()+"/"+bean.getGoods_type());

        // Copied to a final local at bind time, so the click listener decides with the status the
        // row was drawn with.
        final int status = bean.getStatusX();

        holder.setOnClickListener(R.id.home_header1_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 opens GoodsOrderDetailActivity, and every other status opens
                // OrderDetailActivity.
                if(status == 0){
                    intent = new Intent(holder.getContext(), GoodsOrderDetailActivity.class);
                }else{
                    intent = new Intent(holder.getContext(), OrderDetailActivity.class);
                }
                intent.putExtra("data",bean);
                holder.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.home_header1_item;
    }
}
