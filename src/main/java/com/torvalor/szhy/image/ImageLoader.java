/*
 * Declares the display calls that callers use so one loading library sits behind them; each takes
 * a Context, a source object and the target ImageView.
 */
package com.torvalor.szhy.image;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, Object url, ImageView imageView);

    void displayPlaceholderImage(Context context, Object url, ImageView imageView);

    void displayImageWithThumbnail(Context context, Object url, ImageView imageView, float val);

    void displayCircleImage(Context context, Object url, ImageView imageView);

    void displayImageHighPriority(Context context, Object url, ImageView imageView, float val);
}
