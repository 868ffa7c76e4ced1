/*
 * Sets a car as the default by sending its id under "car_id" in a signed TreeMap to setDefaultCar.
 * The BaseBean result is delivered on the main thread after subscription on the IO pool.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.api.DefaultCarContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DefaultCarSource implements DefaultCarContract.DefaultCarApi {
    @Override
    public Observable<BaseBean> setDefaultCar(String carId) {
        Map<String, String> params = new TreeMap<>();
        params.put("car_id", carId);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().setDefaultCar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
