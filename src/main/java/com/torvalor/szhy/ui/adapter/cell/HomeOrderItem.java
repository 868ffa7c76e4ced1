/*
 * Binds an OrderBean as a home feed card. The card shows the route, a spec line of car type,
 * weight plus unit and goods type, and a line with relative creation time and distance. It also
 * shows the customer's round portrait, name and sex icon. A tap first checks for a stored token:
 * without one it posts LOGIN_TIPS on RxBus and stops, otherwise it opens GoodsOrderDetailActivity
 * whatever the order's status.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.ui.activity.GoodsOrderDetailActivity;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.TimeUtils;

public class HomeOrderItem implements ItemViewDelegate<ItemType> {
    private Intent intent;
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof OrderBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        final OrderBean bean = (OrderBean)item;
        holder.setText(R.id.home_order_src_to_dst, bean.getFrom_tag() + "→" + bean.getWhere_tag());
        holder.setText(R.id.home_order_spec, bean.getCar_type() +"/"+bean.getG_weight()+bean.getUnit()+"/"+bean.getGoods_type());
        // Three spaces separate the relative time from the distance, which is followed by "/km",
        // so a distance of 3.2 shows "3.2/km".
        holder.setText(R.id.home_order_status, TimeUtils.formatTimeAgo(bean.getCtime())+"   " +bean.getDistances()+"/km");
        // The portrait address is HOST plus "upload/" plus the photo name, and the image is loaded
        // cropped to a circle.
        ImageLoaderManager.getInstance().displayCircleImage(holder.getContext(), Constant.HOST + "upload/"+bean.getPhoto(),(ImageView) holder.getView(R.id.home_order_consumer_portrait));
        holder.setText(R.id.home_order_consumer_name, bean.getUsername());
        int sex = bean.getSex();
        // Sex 0 hides the icon. 1 shows the boy icon, and any other non-zero value shows the girl
        // icon.
        if(sex == 0){
            holder.setVisibility(R.id.home_order_consumer_sex,View.GONE);
        }else{
            // Visibility is set in both branches, so a recycled row never keeps the icon of an
            // earlier order.
            holder.setVisibility(R.id.home_order_consumer_sex,View.VISIBLE);
            holder.setImageResource(R.id.home_order_consumer_sex,sex == 1 ? R.drawable.icon_boy : R.drawable.icon_girl);
        }

        holder.setOnClickListener(R.id.home_order_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // not logged in: ask for the login screen instead
                if(TextUtils.isEmpty(SpUtils.getString("token"))){
                    RxBus.getInstance().post(new BusEvent(Constant.LOGIN_TIPS));
                    // Returning here means no detail screen opens until a token has been saved.
                    return;
                }
                // The intent field is overwritten on each tap. startActivity is used without a
                // result, so the feed is not told when the detail closes.
                intent = new Intent(holder.getContext(), GoodsOrderDetailActivity.class);
                intent.putExtra("data",bean);
                holder.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.home_order;
    }
}
