/*
 * Loads a full-size Bitmap for a Uri through the app-wide context's ContentResolver, printing the
 * stack trace and returning null on any exception.
 */
package com.torvalor.szhy.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.torvalor.szhy.app.App;

/**
 * Desc: 处理图片的工具类
 */

public class BitmapUtils {

    public static Bitmap getBitmapFromUri(Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(App.getContext().getContentResolver(), uri);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
