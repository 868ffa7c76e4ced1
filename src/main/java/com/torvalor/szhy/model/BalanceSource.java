/*
 * Requests balance data (MyBalanceBean) through the shared Retrofit service. The map it sends
 * holds only what SignUtils.addSign puts into it. The request is subscribed on the IO pool, and
 * the result is delivered on the Android main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.MyBalanceBean;
import com.torvalor.szhy.api.BalanceContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BalanceSource implements BalanceContract.BalanceApi {
    @Override
    public Observable<MyBalanceBean> fetchBalance() {
        Map<String, String> map = new TreeMap<>();
        SignUtils.addSign(map);
        return RetrofitClient.getApiService().requestMyBalance(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
