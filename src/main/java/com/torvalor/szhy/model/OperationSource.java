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
    public Observable<OperationBean> fetchOperation(String params1, String params2, String params3) {
        // params1, params2 and params3 go under id, oid and state; HomeSource.fetchOperations
        // sends the same keys to the same endpoint.
        Map<String, String> params = new TreeMap<>();
        params.put("id", params1);
        params.put("oid", params2);
        params.put("state", params3);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestOperation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
