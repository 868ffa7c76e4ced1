package com.torvalor.szhy.model;

import com.torvalor.szhy.mvp.contract.DownloadContract;
import com.torvalor.szhy.net.RetrofitClient;

import a.a.i.a_2;
import a.a.n;
import okhttp3.ResponseBody;

public class AppDownloadSource implements DownloadContract.DownloadService {
    @Override
    public n<ResponseBody> download(String url) {
        // Unsigned; observeOn reuses a_2.b() from subscribeOn, unlike the other sources.
        return RetrofitClient.getApiService().downloadApp(url)
                .subscribeOn(a_2.b())
                .observeOn(a_2.b());
    }
}
