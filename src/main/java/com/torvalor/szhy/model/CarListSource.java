/*
 * Lists the user's cars and deletes one by id. Each method builds its own key-sorted map, signs it
 * with SignUtils.addSign, and calls a separate service endpoint, subscribing on the IO pool and
 * observing on the main thread. The two calls share no state.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.CarBean;
import com.torvalor.szhy.api.CarListContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarListSource implements CarListContract.CarListApi {

    @Override
    public Observable<CarBean> fetchCars() {
        TreeMap<String,String> params = new TreeMap<>();
        // No car fields are sent; the map holds only what addSign adds.
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestMyCarList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> deleteCar(String carId) {
        Map<String, String> params = new TreeMap<>();
        // The id is sent under "car_id", the same key DefaultCarSource uses for setDefaultCar.
        params.put("car_id", carId);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().deleteCar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
