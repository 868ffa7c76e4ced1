package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.HomeBean;
import com.torvalor.szhy.bean.OperationBean;
import com.torvalor.szhy.mvp.contract.HomeContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

public class HomeSource implements HomeContract.HomeApi {
    @Override
    public n<HomeBean> fetchHome() {
        Map<String, String> params = new TreeMap<>();
        // Empty before addSign, so loadData receives only the fields it adds.
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().loadData(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }

    @Override
    public n<BaseBean> fetchHomeStatus(String status) {
        Map<String, String> params = new TreeMap<>();
        // The status argument is sent under the key "state" to swithchStatus.
        params.put("state", status);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().swithchStatus(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }

    /**
     * Duplicates OperationSource.fetchOperation: same keys and the same requestOperation endpoint,
     * so changes belong in both.
     */
    @Override
    public n<OperationBean> fetchOperations(String params1, String params2, String params3) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", params1);
        params.put("oid", params2);
        params.put("state", params3);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestOperation(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
