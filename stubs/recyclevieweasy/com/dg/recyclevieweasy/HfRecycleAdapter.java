// Stands for recyclevieweasy's HfRecycleAdapter: BaseRecycleAdapter with header and footer rows.
package com.dg.recyclevieweasy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HfRecycleAdapter<T> extends BaseRecycleAdapter<T> {

    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public HfRecycleAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (mFooters.remove(view)) {
            notifyDataSetChanged();
        }
    }

    @Override
    protected int headerCount() {
        return mHeaders.size();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + dataCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        position -= mHeaders.size();
        if (position >= dataCount()) {
            return TYPE_FOOTER + position - dataCount();
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            View view = viewType >= TYPE_FOOTER ? mFooters.get(viewType - TYPE_FOOTER) : mHeaders.get(viewType - TYPE_HEADER);
            // views inflated without a parent span the row
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(parent.getContext(), view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() < TYPE_HEADER) {
            super.onBindViewHolder(holder, position - mHeaders.size());
        }
    }
}

