/*
 * Sends the task-list, order-state and order-cancel requests. Each method puts its arguments into
 * a fresh TreeMap, passes it to SignUtils.addSign and returns the matching Retrofit call from
 * RetrofitClient's API service for a presenter to subscribe to. Nothing is kept between calls.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.OperationBean;
import com.torvalor.szhy.bean.TaskBean;
import com.torvalor.szhy.api.ListContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * Task list, order state change and order cancel requests, each signed and observed on the main
 * thread.
 */
public class OrderRepositoryImpl implements ListContract.ListApi {

    @Override
    public Observable<TaskBean> fetchTask() {
        // No request parameters are put here, so the map holds only what addSign adds.
        TreeMap<String, String> treeMap = new TreeMap<>();
        SignUtils.addSign(treeMap);
        return RetrofitClient.getApiService().requestTask(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OperationBean> changeOrderState(String id, String oid, String state) {
        // Sorted keys iterate as id, oid, state, which here matches the put order.
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        treeMap.put("oid", oid);
        treeMap.put("state", state);
        // Signing follows the last put, so all three values are in the map when it runs.
        SignUtils.addSign(treeMap);
        return RetrofitClient.getApiService().requestOperation(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> cancelOrder(String doId, String oid) {
        Map<String, String> treeMap = new TreeMap<>();
        // The key here is "do_id", not "id" as in changeOrderState.
        treeMap.put("do_id", doId);
        // In sorted order do_id comes before oid.
        treeMap.put("oid", oid);
        SignUtils.addSign(treeMap);
        return RetrofitClient.getApiService().cancelOrder(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
