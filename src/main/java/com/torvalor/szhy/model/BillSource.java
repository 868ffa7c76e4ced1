/*
 * Fetches one page of bills for a date. The two arguments are put into a key-sorted map, signed,
 * and passed to requestMyBill, with work on the IO pool and results on the main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BillBean;
import com.torvalor.szhy.api.BillContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillSource implements BillContract.BillApi {
    @Override
    public Observable<BillBean> fetchBills(String page, String date) {
        Map<String, String> params = new TreeMap<>();
        // The page and date are sent under those keys to requestMyBill.
        params.put("page", page);
        params.put("date", date);
        // addSign runs after both fields are in the map, so it receives the complete parameter
        // set. It runs on the caller's thread when fetchBills is called, not when the Observable
        // is subscribed.
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestMyBill(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
