package com.torvalor.szhy.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.f.e;
import com.torvalor.szhy.R;

public class GlideImageLoader implements ImageLoader {

    private e loadingOptions = new e()
            .e()
            .a(R.drawable.icon_loading)
            .b(R.drawable.icon_load_error)
            .a(Priority.HIGH);

    private e circleOptions = new e()
            .e()
            .a(R.drawable.icon_circle_default)
            .a(Priority.HIGH);

    private e highPriorityOptions = new e()
            .e()
            .a(Priority.HIGH);

    @Override
    public void displayImage(Context context, Object url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .a(loadingOptions)
                .into(imageView);

    }

    @Override
    public void displayPlaceholderImage(Context context, Object url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .a(loadingOptions)
                .into(imageView);

    }

    @Override
    public void displayImageWithThumbnail(Context context, Object url, ImageView imageView, float val) {

        Glide.with(context)
                .load(url)
                .a(val)
                .a(loadingOptions)
                .into(imageView);

    }


    @Override
    public void displayCircleImage(Context context, Object url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .a(circleOptions)
                .into(imageView);
    }

    @Override
    public void displayImageHighPriority(Context context, Object url, ImageView imageView, float val) {

        Glide.with(context)
                .load(url)
                .a(highPriorityOptions)
                .into(imageView);
    }

}
