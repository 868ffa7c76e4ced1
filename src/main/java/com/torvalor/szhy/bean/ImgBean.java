/*
 * Holds one android.net.Uri as an ItemType entry, set at construction and replaceable through
 * setUri.
 */
package com.torvalor.szhy.bean;

import android.net.Uri;

public class ImgBean extends ItemType {
    private Uri Uri;

    public ImgBean(android.net.Uri uri) {
        Uri = uri;
    }

    public android.net.Uri getUri() {
        return Uri;
    }

    public void setUri(android.net.Uri uri) {
        Uri = uri;
    }
}
