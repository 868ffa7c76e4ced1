/*
 * Builds OkHttp request bodies for multipart fields from strings and files.
 */
package com.torvalor.szhy.net;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns multipart values into request bodies: text as text/plain, files as multipart/form-data
 * (the type the sources give their own file parts).
 */
public class ParamConverter {

    public static RequestBody convert(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The file is read when the body is written during the request, not here, so it must still
     * exist then.
     */
    public static RequestBody convert(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }
}
