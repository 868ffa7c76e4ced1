/*
 * Forwards each request through chain.proceed and returns the response untouched; nothing is added
 * or logged.
 */
package com.torvalor.szhy.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds no headers: requests pass through unchanged.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
