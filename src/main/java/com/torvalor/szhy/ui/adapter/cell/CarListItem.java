/*
 * Binds one vehicle entry of a mixed list. It claims CarBean.DataBean items and fills the
 * car_list_type_a row with image, brand, code, car type and format. It also wires two gestures on
 * the row's container. A tap opens the vehicle detail screen for a result. A long press asks for
 * confirmation in a TipsDialog, and its left button posts a DELETE_CAR event on RxBus, so the
 * screen listening on the bus carries out the removal.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.CarBean;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.ui.activity.CarDetailActivity;
import com.torvalor.szhy.ui.dialog.TipsDialog;
import com.torvalor.szhy.utils.RxBus;

public class CarListItem implements ItemViewDelegate<ItemType> {
    /**
     * Holds the most recent confirmation dialog. Each long press overwrites it, and both button
     * callbacks dismiss the dialog through this field.
     */
    private TipsDialog dialog;
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof CarBean.DataBean;
    }

    @Override
    public void convert(BaseViewHolder holder, final int position, ItemType item) {
        final CarBean.DataBean bean = (CarBean.DataBean)item;
        TextView lable = holder.getView(R.id.car_list_lable);
        // The tag shows only when is_use equals 1. Any other value hides it with GONE, so it takes
        // no space in the row.
        lable.setVisibility(bean.getIs_use() == 1 ? View.VISIBLE : View.GONE);
        // The image address is HOST followed by "upload/" and the bean's image name, so an image
        // named a.jpg loads from HOST + "upload/a.jpg".
        ImageLoaderManager.getInstance().displayImage(holder.getContext(), Constant.HOST + "upload/"+bean.getImg(),(ImageView) holder.getView(R.id.car_list_img));
        holder.setText(R.id.car_list_name,bean.getBrand());
        holder.setText(R.id.car_list_num,bean.getCode());
        holder.setText(R.id.car_list_type,bean.getCar_type());
        holder.setText(R.id.car_list_size,bean.getFormate());
        RelativeLayout layout = holder.getView(R.id.car_list_reg);
        // The listener is set again on every bind, replacing the one left on a recycled row, so
        // the captured bean matches the data now shown.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 sends the result to the host's onActivityResult. The cast below
                // requires the holder's context to be an Activity.
                Intent intent = new Intent(holder.getContext(), CarDetailActivity.class);
                intent.putExtra("data",bean);
                ((Activity)holder.getContext()).startActivityForResult(intent,0);
            }
        });
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialog = new TipsDialog("是否删除该车辆？");
                dialog.setOnTipsListener(new TipsDialog.TipsListener() {
                    @Override
                    public void onLeft() {
                        // The delete request carries the row's adapter position at the time of the tap.
                        RxBus.getInstance().post(new BusEvent(Constant.DELETE_CAR,holder.getAdapterPosition()));
                        // The dialog closes right after the event is posted, whether or not
                        // anything on the bus handles it.
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight() {
                        // The right button only closes the dialog and posts nothing.
                        dialog.dismiss();
                    }
                });
                dialog.show(holder.getContext());
                // Returning true consumes the long press, so the tap listener does not also fire
                // when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.car_list_type_a;
    }
}
