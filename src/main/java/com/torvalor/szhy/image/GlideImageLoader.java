/*
 * Displays images with Glide: each display method starts a request bound to the given Context,
 * loads the source object into the ImageView and applies one of three option sets built once per
 * instance. The sets differ only in which drawables appear while loading or on failure; all use
 * center crop and high priority.
 */
package com.torvalor.szhy.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torvalor.szhy.R;

public class GlideImageLoader implements ImageLoader {

    /**
     * Shown while loading and on failure; shared by the plain, placeholder and thumbnail methods.
     */
    private RequestOptions loadingOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.icon_loading)
            .error(R.drawable.icon_load_error)
            .priority(Priority.HIGH);

    /**
     * Shows a round default drawable while loading; sets no error drawable.
     */
    private RequestOptions circleOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.icon_circle_default)
            .priority(Priority.HIGH);

    /**
     * Sets no placeholder or error drawable.
     */
    private RequestOptions highPriorityOptions = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH);

    @Override
    public void displayImage(Context context, Object url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .apply(loadingOptions)
                .into(imageView);

    }

    @Override
    public void displayPlaceholderImage(Context context, Object url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .apply(loadingOptions)
                .into(imageView);

    }

    @Override
    public void displayImageWithThumbnail(Context context, Object url, ImageView imageView, float val) {

        // Glide first shows a copy scaled by val, e.g. 0.1 gives one tenth the size, then replaces
        // it with the full image.
        Glide.with(context)
                .load(url)
                .thumbnail(val)
                .apply(loadingOptions)
                .into(imageView);

    }


    @Override
    public void displayCircleImage(Context context, Object url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .apply(circleOptions)
                .into(imageView);
    }

    @Override
    public void displayImageHighPriority(Context context, Object url, ImageView imageView, float val) {

        Glide.with(context)
                .load(url)
                .apply(highPriorityOptions)
                .into(imageView);
    }

}
