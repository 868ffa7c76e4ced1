/*
 * Wraps a response body so that reading it posts FileLoadEvent progress messages on the shared
 * RxBus, which DownloadCallback listens for. Type and length come straight from the wrapped body;
 * only the byte source is replaced.
 */
package com.torvalor.szhy.net;

import com.torvalor.szhy.bean.FileLoadEvent;
import com.torvalor.szhy.utils.RxBus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private BufferedSource bufferedSource;

    private long currentTime;
    /**
     * Starting at 0 makes the first read always post.
     */
    private long lastNotifyTime = 0;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once, so every reader shares one counting source and one total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            long totalBytesRead = 0l;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // The end-of-stream result -1 adds nothing to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                currentTime = System.currentTimeMillis();
                // post progress at most every 100 ms, and once the download is nearly complete
                if (currentTime - lastNotifyTime > 100 || totalBytesRead > contentLength() * 0.99) {
                    // With contentLength 10000, every read after 9900 bytes posts regardless of
                    // time; an unknown length of -1 makes the bound negative, so every read posts.
                    RxBus.getInstance().post(new FileLoadEvent(contentLength(), totalBytesRead));
                    lastNotifyTime = currentTime;
                }
                return bytesRead;
            }
        };
    }
}
