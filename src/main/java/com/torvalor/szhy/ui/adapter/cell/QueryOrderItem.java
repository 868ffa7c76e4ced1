/*
 * Binds an OrderBean as a query result row. The row shows the route, a spec line, the customer's
 * round portrait, sex icon and name, and the relative creation time. The phone button opens the
 * dialer with the sender's number. Tapping the row opens a detail screen chosen by status, started
 * for a result so the host activity can react when it closes.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.ui.activity.GoodsOrderDetailActivity;
import com.torvalor.szhy.ui.activity.OrderDetailActivity;
import com.torvalor.szhy.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class QueryOrderItem implements ItemViewDelegate<ItemType> {
    private Intent intent;
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof OrderBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        final OrderBean bean = (OrderBean)item;
        // Read once at bind time and captured by the row's click listener.
        final int status = bean.getStatusX();
        holder.setText(R.id.queryorder_way,bean.getFrom_tag()+"  →  "+bean.getWhere_tag());
        holder.setText(R.id.queryorder_type,bean.getCar_type()+"/"+bean.getG_weight()+bean.getUnit()+"/"+bean.getGoods_type());
        CircleImageView circleImageView = holder.getView(R.id.queryorder_circleimg);
        ImageLoaderManager.getInstance().displayCircleImage(holder.getContext(), Constant.HOST + "upload/"+bean.getPhoto(),circleImageView);
        ImageView sex = holder.getView(R.id.queryorder_sex);
        // Sex 0 sets resource 0, which leaves the view without an image. 1 gives the boy icon, and
        // any other value gives the girl icon.
        sex.setImageResource(bean.getSex()== 0 ? 0 : bean.getSex() == 1 ? R.drawable.icon_boy : R.drawable.icon_girl);
        holder.setText(R.id.queryorder_name,bean.getUsername());
        holder.setText(R.id.queryorder_time, TimeUtils.formatTimeAgo(bean.getCtime()));
        holder.setOnClickListener(R.id.queryorder_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the dialer with "tel:" plus the number, and the user
                // still places the call. This local intent shadows the field of the same name.
                Intent intent= new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getSender_mobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.getContext().startActivity(intent);
            }
        });

        holder.setOnClickListener(R.id.queryorder_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 goes to GoodsOrderDetailActivity, and other statuses go to
                // OrderDetailActivity.
                if(status == 0){
                    intent = new Intent(holder.getContext(), GoodsOrderDetailActivity.class);
                }else{
                    intent = new Intent(holder.getContext(), OrderDetailActivity.class);
                }
                // The next call casts the context to Activity, so this row must be shown inside an
                // activity. Request code 0 routes the result to that activity's onActivityResult.
                intent.putExtra("data",bean);
                ((Activity)holder.getContext()).startActivityForResult(intent,0);
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.query_order;
    }
}
