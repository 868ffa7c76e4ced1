/*
 * Groups the download types: a service that streams a ResponseBody for a URL, a callback covering
 * the start, progress, success, error and completion stages, and a holder base that keeps one of
 * each.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface DownloadApi {

    interface DownloadService {
        Observable<ResponseBody> download(String url);
    }

    interface DownloadCallback {
        void onSuccess();

        void onProgress(long total, long progress);

        void onError(Throwable t);

        void onComplete();

        void onStart();
    }

    abstract class DownloadHolder {
        protected DownloadCallback callback;
        protected DownloadService service;

        /**
         * Sets both callback and service to null, so a subclass that uses them after release must
         * assign them again first.
         */
        public void release() {
            if (callback != null) {
                callback = null;
            }
            if (service != null) {
                service = null;
            }
        }
    }
}
