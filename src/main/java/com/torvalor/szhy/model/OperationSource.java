/*
 * Changes an order's state by sending the ids and the new state, signed, to requestOperation. The
 * OperationBean result returns on the main thread after IO-pool subscription.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.OperationBean;
import com.torvalor.szhy.api.OperationContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OperationSource implements OperationContract.OperationApi {
    @Override
    public Observable<OperationBean> changeOrderState(String id, String oid, String state) {
        // id, oid and state go under their own names; HomeSource.changeOrderState
        // sends the same keys to the same endpoint.
        Map<String, String> params = new TreeMap<>();
        params.put("id", id);
        params.put("oid", oid);
        params.put("state", state);
        // Signing happens synchronously when changeOrderState is called, before any subscriber
        // exists.
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestOperation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
