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
    public Observable<BillBean> fetchBills(String params1, String params2) {
        Map<String, String> params = new TreeMap<>();
        // params1 is the page and params2 the date, sent under those keys to requestMyBill.
        params.put("page", params1);
        params.put("date", params2);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestMyBill(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
