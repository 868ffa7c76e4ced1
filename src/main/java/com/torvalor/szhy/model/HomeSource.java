/*
 * Backs three calls of the home contract: loading home data, switching a status, and changing an
 * order's state. Each call builds a fresh TreeMap, signs it, and sends it to its own endpoint,
 * subscribing on the IO pool and observing on the main thread. No state is kept between calls.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.HomeBean;
import com.torvalor.szhy.bean.OperationBean;
import com.torvalor.szhy.api.HomeContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeSource implements HomeContract.HomeApi {
    @Override
    public Observable<HomeBean> fetchHome() {
        // No business fields are sent, so loadData receives only what addSign puts into the map.
        Map<String, String> params = new TreeMap<>();
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().loadData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> switchStatus(String status) {
        Map<String, String> params = new TreeMap<>();
        // The status argument is sent under the key "state" to switchStatus.
        params.put("state", status);
        // Signing follows the single put, so "state" is included in what addSign receives.
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().switchStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Duplicates OperationSource.changeOrderState: same keys and the same requestOperation endpoint,
     * so changes belong in both.
     */
    @Override
    public Observable<OperationBean> changeOrderState(String id, String oid, String state) {
        // The TreeMap orders the keys as id, oid, state before signing, matching the map
        // OperationSource builds.
        Map<String, String> params = new TreeMap<>();
        params.put("id", id);
        params.put("oid", oid);
        params.put("state", state);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestOperation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
