package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BillWayBean;
import com.torvalor.szhy.mvp.contract.BillWayContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

/**
 * Fetches bill-way data for one date through requestBillWayData.
 */
public class BillWayRemoteSource implements BillWayContract.BillWayApi {
    @Override
    public n<BillWayBean> fetchBillWays(String date) {
        Map<String, String> params = new TreeMap<>();
        // The date is sent unchanged; TreeMap keeps keys sorted whatever order they are put in.
        params.put("date", date);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestBillWayData(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
