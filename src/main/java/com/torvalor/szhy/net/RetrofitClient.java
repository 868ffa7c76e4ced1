/*
 * Builds, on first request, the single NetApi implementation the app shares, backed by one OkHttp
 * client with logging and header interceptors.
 */
package com.torvalor.szhy.net;

import com.torvalor.szhy.bean.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static OkHttpClient httpClient;

    private static NetApi apiService;

    public static NetApi getApiService() {

        // Later calls reuse the cached service and client.
        if (apiService == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs full request and response bodies, downloads included.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Allows 10 seconds to connect or write and 30 seconds between reads.
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .addInterceptor(new HeaderInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            // Constant.HOST is the root for NetApi's relative paths; Gson parses bodies into
            // beans, and the RxJava2 adapter lets methods return Observables.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(Constant.HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            apiService = retrofit.create(NetApi.class);

        }
        return apiService;
    }
}
