// Stands for recyclevieweasy's ItemViewDelegate: draws one kind of row; may also take the row's clicks.
package com.dg.recyclevieweasy;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(BaseViewHolder holder, int position, T item);

    interface ItemClickListener {
        void onItemClick(BaseViewHolder holder, int position);
    }

    interface ItemLongClickListener {
        void onItemLongClick(BaseViewHolder holder, int position);
    }

    interface ItemClickWithDataListener {
        void onItemClick(BaseViewHolder holder, RecyclerView.Adapter adapter, List<?> data, int position);
    }
}
