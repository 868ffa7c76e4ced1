/*
 * Binds a TaskBean.DataBean group of orders as one row holding a horizontal RecyclerView that
 * scrolls page by page through those orders. A label shows the current page as "订单n/total" and is
 * visible only when there are two or more orders. A PagingScrollHelper reports page changes, and
 * its listener rewrites the label.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.bean.TaskBean;
import com.torvalor.szhy.ui.adapter.MyBillWayItemAdapter;
import com.torvalor.szhy.ui.widget.horizontalrecycle.PagingScrollHelper;

import java.util.List;

public class MyBillWayListItem implements ItemViewDelegate<ItemType> {
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof TaskBean.DataBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        Logger.d("corvert 0");
        final List<OrderBean> list = ((TaskBean.DataBean) item).getList();
        RecyclerView recyclerView = holder.getView(R.id.mybillway_type0_recycleview);
        final TextView label = holder.getView(R.id.mybillway_type0_lable);
        // The label starts at page 1 on every bind, so three orders show "订单1/3" until the user
        // pages.
        label.setText("订单1/"+list.size());
        // A new helper is created on every bind and attached to the possibly recycled
        // RecyclerView.
        PagingScrollHelper pagingScrollHelper = new PagingScrollHelper();
        label.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(holder.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));//确定方向
        // A new adapter is set on each bind, so the inner list always shows the orders of the
        // group now bound.
        recyclerView.setAdapter(
                new MyBillWayItemAdapter(holder.getContext(), list));//设置适配器
        pagingScrollHelper.attachToRecyclerView(recyclerView);//给RecyclerView添加帮助类，使其具有横向滑动分页效果
        pagingScrollHelper.setPageListener(new PagingScrollHelper.OnPageChangeListener() {
            @Override
            public void onPageChanged(int p) {
                // p counts from 0, so the label adds 1; page index 2 of 4 orders shows "订单3/4".
                label.setText("订单"+(p+1)+"/"+list.size());
            }
        });
        pagingScrollHelper.updateOrientation();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mybillway_type0;
    }
}
