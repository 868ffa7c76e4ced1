/*
 * Saves a downloaded response body to a file while reporting progress to the subclass.
 * Constructing an instance subscribes it, through the shared RxBus, to FileLoadEvent messages,
 * which reach onProgress; writeBodyToFile then streams the body through a ProgressResponseBody
 * whose reads post those events. The subscription is stored under this object and stays until
 * unsubscribeProgress is called, so callers should call it once the download ends.
 */
package com.torvalor.szhy.net;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.bean.FileLoadEvent;
import com.torvalor.szhy.utils.RxBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class DownloadCallback<T> {

    public abstract void onStart();

    public abstract void onProgress(long bytesLoaded, long total);

    public abstract void onSuccess(T result);

    public abstract void onError(Throwable e);

    public abstract void onComplete();

    private String savePath;

    private String fileName;

    /**
     * Progress listening starts here, before any write, so events from the very first read are
     * received.
     */
    public DownloadCallback(String savePath, String fileName) {
        this.savePath = savePath;
        this.fileName = fileName;
        subscribeProgress();
    }


    public void writeBodyToFile(ResponseBody body) throws IOException {

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            Logger.d("saveBody:");
            // Copies in 2048-byte chunks; a 5000-byte body takes three writes of 2048, 2048 and
            // 904 bytes.
            byte[] fileReader = new byte[2048];
            inputStream = new ProgressResponseBody(body).byteStream();
            File file = new File(savePath);
            // If the directories cannot be made, opening the file below throws
            // FileNotFoundException, which is logged and rethrown.
            if (!file.exists()) {
                file.mkdirs();
            }
            File downloadFile = new File(file, fileName);

            // An existing file with the same name is overwritten.
            outputStream = new FileOutputStream(downloadFile);
            for (; ; ) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Close errors are only logged, so they never replace an exception already on its way
            // to the caller.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Logger.d("saveFile" + e.getMessage());
            }
        }
    }


    public void subscribeProgress() {

        // progress events are posted by ProgressResponseBody while the body is read
        Disposable disposable = RxBus.getInstance()
                .subscribe(FileLoadEvent.class,
                        new Consumer<FileLoadEvent>() {
                            @Override
                            public void accept(FileLoadEvent event) throws Exception {
                                Logger.d("receive: " + event.getBytesLoaded() + " " + event.getTotal());
                                onProgress(event.getBytesLoaded(), event.getTotal());
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors on the event stream are only logged and never reach
                                // onError.
                                Logger.d("异常");
                            }
                        }
                );

        RxBus.getInstance().addSubscription(this, disposable);
    }

    public void unsubscribeProgress() {
        RxBus.getInstance().removeSubscription(this);
    }

}
