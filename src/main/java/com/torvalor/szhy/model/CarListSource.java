package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.CarBean;
import com.torvalor.szhy.mvp.contract.CarListContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

public class CarListSource implements CarListContract.CarListApi {

    @Override
    public n<CarBean> fetchCars() {
        // Declared as TreeMap rather than Map, but it behaves the same; only addSign's fields are
        // sent.
        TreeMap<String,String> params = new TreeMap<>();
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestMyCarList(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }

    @Override
    public n<BaseBean> deleteCar2(String carId) {
        Map<String, String> params = new TreeMap<>();
        // Deleting takes only car_id, the same key DefaultCarSource sends to setDefaultCar.
        params.put("car_id", carId);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().deleteCar(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
