// Stands for recyclevieweasy's BaseRecycleAdapter: one view type per delegate, over the caller's list; an empty view.
package com.dg.recyclevieweasy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    private View mEmptyView;

    /** The list is kept, not copied, so the caller's changes show after a notify; null is empty. */
    public BaseRecycleAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public BaseRecycleAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    /** The view (outside the list) shows while there are no data rows and hides otherwise. */
    public void setEmptyView(View view) {
        mEmptyView = view;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView();
            }
        });
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(dataCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** Adapter rows before the first data row. */
    protected int headerCount() {
        return 0;
    }

    protected int dataCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemCount() {
        return dataCount();
    }

    @Override
    public int getItemViewType(int position) {
        T item = mData.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate for the item at position " + position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemViewDelegate<T> delegate = mDelegates.get(viewType);
        Context context = mContext != null ? mContext : parent.getContext();
        View view = LayoutInflater.from(context).inflate(delegate.getItemViewLayoutId(), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(context, view);
        if (delegate instanceof ItemViewDelegate.ItemClickListener
                || delegate instanceof ItemViewDelegate.ItemClickWithDataListener) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - headerCount();
                    if (position < 0) {
                        return;
                    }
                    if (delegate instanceof ItemViewDelegate.ItemClickListener) {
                        ((ItemViewDelegate.ItemClickListener) delegate).onItemClick(holder, position);
                    }
                    if (delegate instanceof ItemViewDelegate.ItemClickWithDataListener) {
                        ((ItemViewDelegate.ItemClickWithDataListener) delegate)
                                .onItemClick(holder, BaseRecycleAdapter.this, mData, position);
                    }
                }
            });
        }
        if (delegate instanceof ItemViewDelegate.ItemLongClickListener) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition() - headerCount();
                    if (position < 0) {
                        return false;
                    }
                    ((ItemViewDelegate.ItemLongClickListener) delegate).onItemLongClick(holder, position);
                    return true;
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        mDelegates.get(holder.getItemViewType()).convert(holder, position, mData.get(position));
    }
}
