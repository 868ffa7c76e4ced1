/*
 * Binds a task row that holds a horizontally paged list of its orders, with an "order n/total"
 * label. Every bind builds a new layout manager, TaskItemAdapter and PagingScrollHelper for the
 * inner RecyclerView. Because of this, a recycled row starts again at its first page. The page
 * listener rewrites the label as the user swipes.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.bean.TaskBean;
import com.torvalor.szhy.ui.adapter.TaskItemAdapter;
import com.torvalor.szhy.ui.widget.horizontalrecycle.PagingScrollHelper;
import com.torvalor.szhy.utils.DateFormatter;

import java.util.List;

public class TaskItemDelegate implements ItemViewDelegate<ItemType> {

    /**
     * Stored from the constructor; convert does not read it.
     */
    private FragmentManager fragmentManager;

    public TaskItemDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof TaskBean.DataBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.task_type0;
    }


    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        final TaskBean.DataBean dataBean = (TaskBean.DataBean) item;
        // The order list must not be null, since its size is read at once for the label.
        final List<OrderBean> data = dataBean.getList();
        RecyclerView horizontalRv = holder.getView(R.id.task_type0_recycleview);

        holder.setText(R.id.task_type0_time, DateFormatter.formatDateSeconds("" + dataBean.getGot_time()));

        final TextView label = holder.getView(R.id.task_type0_lable);
        // The label always starts at the first order, matching the fresh adapter that starts at
        // page 0.
        label.setText("订单1/" + data.size());

        // pages the horizontal order list and keeps the "order n/total" label in sync
        final PagingScrollHelper scrollHelper = new PagingScrollHelper();

        // Hidden when there is one order or none; an empty list would read "订单1/0" but is never
        // shown.
        label.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);

        horizontalRv.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
        horizontalRv.setAdapter(new TaskItemAdapter(holder.getContext(), data));
        // The helper is attached after the layout manager and adapter are set, so it works on the
        // configured list.
        scrollHelper.attachToRecyclerView(horizontalRv);
        scrollHelper.setPageListener(new PagingScrollHelper.OnPageChangeListener() {
            @Override
            public void onPageChanged(int index) {
                // The index is zero-based, so with three orders, page index 1 shows "订单2/3".
                label.setText("订单" + (index + 1) + "/" + data.size());
            }
        });
        scrollHelper.updateOrientation();
    }

}
