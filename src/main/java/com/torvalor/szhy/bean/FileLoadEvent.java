/*
 * Pairs the total size with the bytes loaded so far; progress is bytesLoaded * 100 / total, which
 * needs a guard when total is 0.
 */
package com.torvalor.szhy.bean;

/**
 * Download progress posted on RxBus by ProgressResponseBody.
 */
public class FileLoadEvent {

    private long total;
    private long bytesLoaded;

    public FileLoadEvent(long total, long bytesLoaded) {
        this.total = total;
        this.bytesLoaded = bytesLoaded;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesLoaded() {
        return bytesLoaded;
    }
}
