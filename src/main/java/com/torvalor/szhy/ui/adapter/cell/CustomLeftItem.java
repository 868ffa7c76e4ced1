/*
 * Renders an answer bubble of a question-and-answer list. The CustomLeftBean's answer data becomes
 * one text block with one "id、name" line per entry. An empty result falls back to a fixed
 * placeholder text.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.text.TextUtils;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.CustomBean;
import com.torvalor.szhy.bean.CustomLeftBean;
import com.torvalor.szhy.bean.ItemType;

public class CustomLeftItem implements ItemViewDelegate<ItemType> {
    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof CustomLeftBean;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        CustomLeftBean bean = (CustomLeftBean)item;
        StringBuilder builder = new StringBuilder();
        for (CustomBean.DataBean customLeftBean : bean.getAnswer().getData()) {
            builder.append(customLeftBean.getId()+"、"+customLeftBean.getName());
            // A newline follows each entry, and trim later removes the last one, so entries with
            // ids 1 and 2 give "1、A\n2、B".
            builder.append("\n");
        }
        String content = builder.toString().trim();
        // An empty data list leaves an empty string after trim, which selects the placeholder.
        if(TextUtils.isEmpty(content)){
            content = "暂无相关结果";
        }
        holder.setText(R.id.custom_left_type_tv,content);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.custom_left_type;
    }
}
