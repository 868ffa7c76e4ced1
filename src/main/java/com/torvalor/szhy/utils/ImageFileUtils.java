/*
 * Picks or takes photos and manages the image folder Szhy/img under external storage.
 * openImagePicker and capturePhoto start activities for result with request codes 100 and 101,
 * which the calling activity's onActivityResult has to match. capturePhoto first builds the target
 * file path and keeps it in a static field, so getCurrentImagePath can return it once the camera
 * finishes. getPathFromUri turns a returned Uri back into a file path, saveBitmapToFile copies an
 * image into a new file in the folder, and the remaining methods create or empty that folder.
 */
package com.torvalor.szhy.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dg.uricompat.UriUtils;
import com.orhanobut.logger.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Desc: 图片文件选择
 */

public class ImageFileUtils {

    /**
     * Path of the last photo requested by capturePhoto; each call overwrites it, and it is null
     * before the first capture.
     */
    private static String currentImagePath;

    public static void openImagePicker(Activity ctx) {
        final int register_result_select_gallery = 100;
        Intent i = new Intent();
        // Below KitKat the GET_CONTENT picker is used, since ACTION_OPEN_DOCUMENT exists only from
        // API 19.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            i.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            i.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        i.setType("image/*");
        ctx.startActivityForResult(i, register_result_select_gallery);
    }

    public static Uri capturePhoto(Activity activity) {
        final int register_result_capture_image = 101;
        Intent ci = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        File f = createImageFile();
        // Without external storage nothing is launched and the caller gets null.
        if (f == null) return null;
        currentImagePath = f.getAbsolutePath();
        Uri uri = UriUtils.fromFile(activity, f);

        // Makes the camera app write the full image to this Uri instead of returning a thumbnail.
        ci.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(ci, register_result_capture_image);
        return uri;
    }

    public static String getCurrentImagePath() {
        return currentImagePath;
    }

    /**
     * 获得真实文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {

        if (null == uri)
            return null;

        final String scheme = uri.getScheme();
        String data = null;

        // A Uri without a scheme is treated as a bare file path.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Content Uris are resolved through the DATA column; data stays null if the query has
            // no rows or lacks that column, and any other scheme also yields null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);

            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);

                    if (index > -1)
                        data = cursor.getString(index);
                }

                // Once a cursor exists it is closed on every path.
                cursor.close();
            }
        }
        Logger.d("" + data);
        return data;
    }

    public static File createImageFile() {

        // When storage is not mounted, isSdCardMounted shows a toast and this method returns null.
        if (!isSdCardMounted()) return null;
        StringBuffer dir = new StringBuffer(String.valueOf(Environment
                .getExternalStorageDirectory()));
        dir.append(File.separator);
        dir.append("Szhy");
        dir.append(File.separator);
        dir.append("img");

        // Named img<current millis>.jpeg, so two calls in the same millisecond produce the same
        // name.
        String file_name = "img" + System.currentTimeMillis() + ".jpeg";

        File file = new File(dir.toString());
        if (!file.exists()) {
            file.mkdirs();
        }

        // Only the File object is returned; no file is created on disk here.
        return new File(dir.toString(), file_name);
    }

    public static boolean isSdCardMounted() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            // Every failed check shows this toast as a side effect.
            ToastUtils.showToast("没有sd卡");
            return false;
        }
    }

    public static void clearImageDirectory() {
        StringBuffer dir = new StringBuffer(String.valueOf(Environment
                .getExternalStorageDirectory()));
        dir.append(File.separator);
        dir.append("Szhy");
        dir.append(File.separator);
        dir.append("img");
        File file = new File(dir.toString());
        if (file.exists()) {
            deleteRecursively(file);
        }
    }


    private static void deleteRecursively(File file) {
        // Only plain files are deleted; directories, Szhy/img included, stay in place, empty.
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            for (File child : childFiles) {
                deleteRecursively(child);
            }
        } else {
            if (file.exists()) {
                file.delete();
                Logger.d("delete " + file.getName());
            }

        }
    }

    public static void ensureImageDirectory() {
        StringBuffer dir = new StringBuffer(String.valueOf(Environment
                .getExternalStorageDirectory()));
        dir.append(File.separator);
        dir.append("Szhy");
        dir.append(File.separator);
        dir.append("img");

        File file = new File(dir.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 从Uri获取Bitmap写入文件
     */
    public static File saveBitmapToFile(Uri uri) {
        // Decodes the image at uri and re-encodes it as JPEG at quality 100 into a new file in
        // Szhy/img. Returns null when decoding fails or storage is not mounted.
        File file = null;
        Bitmap bitmap = BitmapUtils.getBitmapFromUri(uri);
        if (null == bitmap) {
            return null;
        }
        file = createImageFile();
        if (null == file) {
            return null;
        }

        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The bitmap is local to this call, so its pixel memory is freed once it has been written.
        bitmap.recycle();
        return file;
    }
}
