/*
 * Fetches customer-service content (CustomBean) for one question. The question is put into a
 * TreeMap, signed, and sent to requestCustom, with the IO pool for work and the main thread for
 * results.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.CustomBean;
import com.torvalor.szhy.api.CustomContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomSource implements CustomContract.CustomApi {
    @Override
    public Observable<CustomBean> fetchCustom(String question) {
        Map<String, String> params = new TreeMap<>();
        // The question is sent under the key "id".
        params.put("id", question);
        // Signing happens on the caller's thread at call time, after the only field is in the map.
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestCustom(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
