/*
 * Exposes one process-wide loader that forwards every display call to a GlideImageLoader, logging
 * the source only for the plain display call. initLoader must run before any display method, since
 * the delegate stays null until then.
 */
package com.torvalor.szhy.image;

import android.content.Context;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

public class ImageLoaderManager implements ImageLoader {

    private static ImageLoaderManager instance;

    private ImageLoaderManager() { }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static synchronized ImageLoaderManager getInstance() {
        if(instance == null){
            synchronized (ImageLoaderManager.class){
                if(instance == null){
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    private ImageLoader loader;

    /**
     * Calling it again replaces the delegate with a fresh GlideImageLoader.
     */
    public void initLoader() {
        loader = new GlideImageLoader();
    }

    @Override
    public void displayImage(Context context, Object url, ImageView imageView) {
        // Logs the source through its string form, so a null source logs as imgurl:null.
        Logger.d("imgurl:" + url);
        loader.displayImage(context, url, imageView);
    }

    @Override
    public void displayPlaceholderImage(Context context, Object url, ImageView imageView) {
        loader.displayPlaceholderImage(context, url, imageView);
    }

    @Override
    public void displayImageWithThumbnail(Context context, Object url, ImageView imageView, float val) {
        loader.displayImageWithThumbnail(context, url, imageView, val);
    }

    @Override
    public void displayCircleImage(Context context, Object url, ImageView imageView) {
        loader.displayCircleImage(context, url, imageView);
    }

    @Override
    public void displayImageHighPriority(Context context, Object url, ImageView imageView, float val) {
        loader.displayImageHighPriority(context, url, imageView, val);
    }

}
