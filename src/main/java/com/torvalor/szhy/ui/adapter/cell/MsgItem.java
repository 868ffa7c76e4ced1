/*
 * Binds a MsgBean.DataBean message row with its time, title and content. Tapping the row opens
 * MsgDetailActivity with the bean as the "data" extra.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.content.Intent;
import android.view.View;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.bean.MsgBean;
import com.torvalor.szhy.ui.activity.MsgDetailActivity;
import com.torvalor.szhy.utils.DateFormatter;

public class MsgItem implements ItemViewDelegate<ItemType> {
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof MsgBean.DataBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        final MsgBean.DataBean bean = (MsgBean.DataBean)item;
        // ctime is turned into text by concatenating it with "" before it is formatted as a date.
        holder.setText(R.id.item_msg_time, DateFormatter.formatDateSeconds(""+bean.getCtime()));
        holder.setText(R.id.item_msg_title,bean.getTitle());
        holder.setText(R.id.item_msg_content,bean.getContent());
        // The listener sits on the whole itemView and is replaced on each bind, so a recycled row
        // opens the message it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getContext(), MsgDetailActivity.class);
                intent.putExtra("data",bean);
                holder.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_msg;
    }
}
