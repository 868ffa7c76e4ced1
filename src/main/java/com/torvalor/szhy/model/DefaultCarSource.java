package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.mvp.contract.DefaultCarContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

public class DefaultCarSource implements DefaultCarContract.DefaultCarApi {
    /**
     * Sends only car_id, plus whatever SignUtils.addSign adds, to setDefaultCar.
     */
    @Override
    public n<BaseBean> requestCode(String carId) {
        Map<String, String> params = new TreeMap<>();
        params.put("car_id", carId);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().setDefaultCar(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
