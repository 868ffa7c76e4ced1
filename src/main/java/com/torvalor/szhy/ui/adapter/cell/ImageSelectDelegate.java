/*
 * Shows picked images as thumbnails in a grid row and hands clicks and long clicks to the two
 * listeners given at construction. convert loads the row's Uri through the shared
 * ImageLoaderManager instance. The two click methods pass the holder and position on unchanged, so
 * all selection logic lives with the callers.
 */
package com.torvalor.szhy.ui.adapter.cell;

import android.net.Uri;
import android.widget.ImageView;

import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.ImgBean;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.image.ImageLoaderManager;

public class ImageSelectDelegate implements ItemViewDelegate<ItemType>, ItemViewDelegate.ItemClickListener, ItemViewDelegate.ItemLongClickListener {

    private ItemClickListener listener;

    private ItemLongClickListener longClickListener;

    public ImageSelectDelegate(ItemClickListener listener, ItemLongClickListener longClickListener) {
        this.listener = listener;
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean isForViewType(ItemType item, int position) {
        return item instanceof ImgBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_select_img;
    }


    @Override
    public void convert(BaseViewHolder holder, int position, ItemType item) {
        ImageView imageView = holder.getView(R.id.item_select_img_img);
        Uri path = ((ImgBean) item).getUri();
        // A null Uri skips loading, so a recycled ImageView keeps whatever image it last showed.
        // Otherwise the image is drawn with a 0.4 thumbnail ratio.
        if (path != null)
            ImageLoaderManager.getInstance().displayImageWithThumbnail(holder.getContext(), path, imageView, 0.4f);
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position) {
        // Both listeners are taken as given; a null one throws when its event fires.
        listener.onItemClick(holder, position);
    }

    @Override
    public void onItemLongClick(BaseViewHolder holder, int position) {
        longClickListener.onItemLongClick(holder, position);
    }
}
