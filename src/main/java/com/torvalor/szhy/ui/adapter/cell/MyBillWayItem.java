/*
 * Binds an OrderBean as a waybill card. The card shows addresses, creation and start times, price,
 * order number and a status area. Statuses 1 through 4 show an in-progress mark, and other
 * statuses show a text label taken from statusLabels by status index. Tapping the content area
 * opens the goods detail screen for status 0 and the order detail screen for any other status.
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
import com.torvalor.szhy.utils.DateFormatter;

public class MyBillWayItem implements ItemViewDelegate<ItemType> {

    /**
     * Labels are looked up by status directly.
     */
    private String[] statusLabels = {"接单","已接单","取货中","配送中","送达","完成","已取消","待接单","无效订单"};
    /**
     * Reused on every tap; a fresh Intent is built here before it is filled.
     */
    private Intent intent;
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof OrderBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        final OrderBean bean = (OrderBean)item;
        holder.setText(R.id.mybillway_type0_src_address,bean.getFrom_tag());
        holder.setText(R.id.mybillway_type0_dst_address,bean.getWhere_tag());
        // Creation and start times are numbers made into strings, then formatted as date and time
        // to the second.
        holder.setText(R.id.mybillway_type0_create_time, DateFormatter.formatDateTimeSeconds(bean.getCtime()+""));
        holder.setText(R.id.mybillway_type0_start_time,DateFormatter.formatDateTimeSeconds(bean.getStart_time()+""));
        holder.setText(R.id.mybillway_type0_price,bean.getReal_price());
        holder.setText(R.id.mybillway_type0_num,bean.getOrder_no());
        // Copied to a final local, so the click listener uses the status seen at bind time.
        final int status = bean.getStatusX();
        // statuses 1 to 4 show the underway mark, the others a text label
        if(status >= 1 && status <= 4){
            // Both views get a visibility in each branch, so a recycled card shows only the view
            // that fits the current status.
            holder.setVisibility(R.id.mybillway_type0_underway,View.VISIBLE);
            holder.setVisibility(R.id.mybillway_type0_state,View.GONE);
        }else{
            holder.setVisibility(R.id.mybillway_type0_underway,View.GONE);
            holder.setVisibility(R.id.mybillway_type0_state,View.VISIBLE);
            // Indexed directly by status: status 5 shows 完成.
            holder.setText(R.id.mybillway_type0_state,statusLabels[status]);
        }

        holder.setOnClickListener(R.id.mybillway_type0_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 goes to GoodsOrderDetailActivity, as in the home header row, and any
                // other status goes to OrderDetailActivity.
                if(status == 0){
                    intent = new Intent(holder.getContext(), GoodsOrderDetailActivity.class);
                }else{
                    intent = new Intent(holder.getContext(), OrderDetailActivity.class);
                }
                intent.putExtra("data",bean);
                // startActivity is used without a result, so the list is not told when the detail
                // screen closes.
                holder.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mybillway_type0_item;
    }
}
