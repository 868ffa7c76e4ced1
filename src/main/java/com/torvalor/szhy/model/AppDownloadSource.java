/*
 * Downloads a file from a caller-given URL through the shared Retrofit service and returns the raw
 * response body as an Observable. Both the subscription and the delivery of results happen on
 * RxJava's IO pool.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.api.DownloadApi;
import com.torvalor.szhy.net.RetrofitClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import okhttp3.ResponseBody;

public class AppDownloadSource implements DownloadApi.DownloadService {
    @Override
    public Observable<ResponseBody> download(String url) {
        // Unsigned; observeOn reuses Schedulers.io() from subscribeOn, unlike the other sources.
        return RetrofitClient.getApiService().downloadApp(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
