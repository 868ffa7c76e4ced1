// Stands for the banner library's ImageLoader: the app loads each page's image.
package com.dg.banner.callback;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader<T> {
    void displayImage(Context context, T path, ImageView imageView);
}
