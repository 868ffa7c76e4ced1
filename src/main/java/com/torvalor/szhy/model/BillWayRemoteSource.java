/*
 * Fetches waybill data (BillWayBean) for one date. The date is put into a TreeMap, signed with
 * SignUtils.addSign, and sent to requestBillWayData, subscribing on the IO pool and observing on
 * the main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BillWayBean;
import com.torvalor.szhy.api.BillWayContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillWayRemoteSource implements BillWayContract.BillWayApi {
    @Override
    public Observable<BillWayBean> fetchBillWays(String date) {
        Map<String, String> params = new TreeMap<>();
        // The date string is passed through unchanged; no format check or parsing happens here.
        params.put("date", date);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestBillWayData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
