/*
 * Turns registration and code-request inputs into parameter maps, passes each map through
 * SignUtils.addSign and hands it to the Retrofit API service from RetrofitClient, returning the
 * request as an Observable for a presenter to subscribe to. The two methods share no state, and
 * each call builds a fresh map.
 */
package com.torvalor.szhy.model;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.bean.RegisterBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.api.AuthContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds signed parameter maps for registration and code requests; results are subscribed on
 * Schedulers.io() and delivered on the Android main thread.
 */
public class AuthRepositoryImpl implements AuthContract.AuthRepository {

    @Override
    public Observable<RegisterBean> register(String phone, String code, String password, String type, String userType) {
        // A TreeMap keeps its keys sorted whatever the put order, so this map iterates as code,
        // password, phone, type, utype.
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        treeMap.put("password", password);
        treeMap.put("code", code);
        treeMap.put("type", type);
        treeMap.put("utype", userType);
        // Signing runs only after every parameter is in the map, so it sees the full set.
        SignUtils.addSign(treeMap);
        return RetrofitClient.getApiService().register(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SendCodeBean> sendRegisterCode(String phone) {
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        SignUtils.addSign(treeMap);
        Logger.d("sendCode:" + phone);
        return RetrofitClient.getApiService().sendCode(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
