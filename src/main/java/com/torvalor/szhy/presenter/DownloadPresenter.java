/*
 * Downloads a file and reports on it to a DownloadApi.DownloadCallback listener. The constructor
 * stores the listener and an AppDownloadSource. download wraps the listener in a net
 * DownloadCallback bound to the target directory and file name. downloadFile then runs the
 * request, has that wrapper write the body to file as it arrives, and moves the remaining events
 * to the main thread, where each event on the wrapper is forwarded to the matching listener
 * method.
 */
package com.torvalor.szhy.presenter;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.api.DownloadApi;
import com.torvalor.szhy.model.AppDownloadSource;
import com.torvalor.szhy.net.DownloadCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

public class DownloadPresenter extends DownloadApi.DownloadHolder {

    public DownloadPresenter(DownloadApi.DownloadCallback listener) {
        callback = listener;
        service = new AppDownloadSource();
    }

    public void downloadFile(String url, final DownloadCallback<ResponseBody> downloadCallback) {
        // the body is written to disk before the result is moved to the main thread
        service.download(url).doOnNext(new Consumer<ResponseBody>() {
            public void accept(ResponseBody responseBody) throws Exception {
                saveBody(responseBody);
            }

            public void saveBody(ResponseBody responseBody) throws Exception {
                downloadCallback.writeBodyToFile(responseBody);
                Logger.d("saveFile");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            // onSubscribe runs at subscribe time on the thread that called downloadFile, before
            // any data arrives, so onStart fires first.
            public void onSubscribe(Disposable disposable) {
                if (downloadCallback != null)
                    downloadCallback.onStart();
            }

            public void onNext(ResponseBody responseBody) {
                // This is reached only after writeBodyToFile has returned for this body, because
                // doOnNext runs before observeOn passes the item on. If writeBodyToFile throws,
                // the stream goes to onError instead.
                onSuccess(responseBody);
            }

            public void onSuccess(ResponseBody responseBody) {
                Logger.d("onSuccess");
                if (downloadCallback != null)
                    downloadCallback.onSuccess(responseBody);
            }

            public void onError(Throwable throwable) {
                downloadCallback.unsubscribeProgress();
                if (downloadCallback != null)
                    downloadCallback.onError(throwable);
            }

            public void onComplete() {
                // Only now (or in onError), on the main thread after the queued progress events, is progress unsubscribed.
                downloadCallback.unsubscribeProgress();
                if (downloadCallback != null)
                    downloadCallback.onComplete();
            }
        });
    }

    public void download(String url, String directory, String name) {
        final String path = directory;
        final String fileName = name;
        // The wrapper is created with the target directory and name. Its overrides only forward to
        // this presenter's listener, so writeBodyToFile is the one inherited from the
        // DownloadCallback base.
        downloadFile(url, new DownloadCallback<ResponseBody>(path, fileName) {
            public void onSuccess(ResponseBody responseBody) {
                DownloadPresenter.this.callback.onSuccess();
            }

            public void onProgress(long currentProgress, long totalProgress) {
                DownloadPresenter.this.callback.onProgress(totalProgress, currentProgress);
            }

            public void onStart() {
                DownloadPresenter.this.callback.onStart();
            }

            public void onComplete() {
                DownloadPresenter.this.callback.onComplete();
            }

            public void onError(Throwable throwable) {
                DownloadPresenter.this.callback.onError(throwable);
            }
        });
    }

}
