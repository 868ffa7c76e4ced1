package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.CustomBean;
import com.torvalor.szhy.mvp.contract.CustomContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

/**
 * Fetches data through requestCustom with a single field.
 */
public class CustomSource implements CustomContract.CustomApi {
    @Override
    public n<CustomBean> fetchCustom(String page) {
        Map<String, String> params = new TreeMap<>();
        // The argument is named page but is sent under the key "id".
        params.put("id", page);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestCustom(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
