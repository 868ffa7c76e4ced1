/*
 * Binds order cards and turns their buttons into actions. Row text and visibility come from the
 * order's statusX. Refuse and accept clicks are posted as BusEvents on RxBus for some subscriber
 * to handle. A card tap opens one of two detail screens with the order attached, and the go button
 * starts Amap navigation to the pickup or drop-off point.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.ui.activity.GoodsOrderDetailActivity;
import com.torvalor.szhy.ui.activity.OrderDetailActivity;
import com.torvalor.szhy.utils.DateFormatter;
import com.torvalor.szhy.utils.MapNavigator;
import com.torvalor.szhy.utils.RxBus;

public class OrderItemDelegate implements ItemViewDelegate<ItemType> {
    /**
     * Indexed directly by statusX, so valid statuses are 0 to 8; for example, 6 maps to the
     * seventh label, and any value outside that range throws on bind.
     */
    private String[] statusNames = {"接单", "已接单", "取货中", "配送中", "送达", "完成", "已取消", "已拒绝", "无效订单"};

    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof OrderBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.task_type0_content;
    }


    /**
     * Shared by all rows and replaced on every card tap, so it only ever holds the latest detail
     * intent.
     */
    private Intent intent;

    @Override
    public void convert(final BaseViewHolder holder, int position, final ItemType item) {
        final OrderBean orderBean = (OrderBean) item;
        holder.setText(R.id.task_type0_src_address, orderBean.getFrom_tag());
        holder.setText(R.id.task_type0_dst_address, orderBean.getWhere_tag());
        holder.setText(R.id.task_type0_weight, orderBean.getG_weight() + orderBean.getUnit());
        // The epoch-seconds time is turned into a string before formatting.
        holder.setText(R.id.task_type0_goods_time, DateFormatter.formatDateSeconds("" + orderBean.getCtime()));
        holder.setText(R.id.task_type0_name, orderBean.getReciver());
        holder.setText(R.id.task_type0_address, orderBean.getAddress());
        holder.setText(R.id.task_type0_status, statusNames[orderBean.getStatusX()]);

        // Captured at bind time, so the click handlers below use the status from the last bind,
        // not any later change to the bean.
        final int statusX = orderBean.getStatusX();
        final TextView goTransfer = holder.getView(R.id.task_type0_transfer);
        // The transfer (refuse) action is offered only for statuses 0 and 1.
        if (statusX == 0 || statusX == 1)
            goTransfer.setVisibility(View.VISIBLE);
        else
            goTransfer.setVisibility(View.GONE);

        final LinearLayout llDelivering = holder.getView(R.id.task_type0_underway);
        // The in-progress panel shows for statuses 1 through 4 and is hidden for 0 and for 5 and
        // above.
        if (orderBean.getStatusX() < 1 || orderBean.getStatusX() > 4)
            llDelivering.setVisibility(View.GONE);
        else
            llDelivering.setVisibility(View.VISIBLE);

        goTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new BusEvent(Constant.ORDER_REFUSE, orderBean));
            }
        });

        holder.setOnClickListener(R.id.task_type0_status, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting is posted only while the order is still at status 0; the label click
                // does nothing otherwise.
                if (statusX == 0)
                    RxBus.getInstance().post(new BusEvent(Constant.ORDER_ACCEPT, orderBean));
            }
        });

        holder.setOnClickListener(R.id.task_type0_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 orders open the goods detail screen and all others open the order
                // detail screen; each gets the bean under the "data" key.
                if (statusX == 0)
                    intent = new Intent(holder.getContext(), GoodsOrderDetailActivity.class);
                else
                    intent = new Intent(holder.getContext(), OrderDetailActivity.class);
                // The holder's context must be an Activity or the cast throws; request code 0
                // sends the result back to that Activity.
                intent.putExtra("data", orderBean);
                ((Activity) holder.getContext()).startActivityForResult(intent, 0);
            }
        });
        holder.setOnClickListener(R.id.task_type0_go, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read fresh at click time, unlike the captured statusX: status 0 to 2 routes to
                // the start point and 3 or higher to the end point.
                String lngLat = orderBean.getStatusX() < 3 ? orderBean.getStart_lng_lat() : orderBean.getEnd_lng_lat();
                // Expects a "lng,lat" pair such as "113.9,22.5", handed on as (lat, lon); fewer
                // than two parts or a non-numeric part throws.
                String[] parts = lngLat.split(",");
                MapNavigator.openAmap(holder.getContext(), Double.valueOf(parts[1]), Double.valueOf(parts[0]));
            }
        });

    }


}
