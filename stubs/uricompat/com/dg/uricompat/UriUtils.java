// Stands for the uricompat library's UriUtils: a content Uri for a file, shareable with the camera.
package com.dg.uricompat;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class UriUtils {

    /** Through the FileProvider the manifest declares with authority "<package>.fileprovider". */
    public static Uri fromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
