package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.RegisterBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.mvp.contract.AuthContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds signed parameter maps for registration and code requests; results are subscribed on
 * Schedulers.b() and delivered on the Android main thread.
 */
public class AuthRepositoryImpl implements AuthContract.AuthRepository {

    @Override
    public Observable<RegisterBean> register2(String phone, String code, String password, String type, String userType) {
        // TreeMap iterates keys in sorted order (code, password, phone, type, utype), whatever
        // order they are put in.
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        treeMap.put("password", password);
        treeMap.put("code", code);
        treeMap.put("type", type);
        treeMap.put("utype", userType);
        // Called after the last put, so addSign receives all five keys.
        SignUtils.addSign(treeMap);
        return RetrofitClient.getApiService().register(treeMap).subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SendCodeBean> sendRegisterCode(String phone) {
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        SignUtils.addSign(treeMap);
        // The phone is logged before the request is built.
        com.a.a.f.b("sendCode:" + phone);
        return RetrofitClient.getApiService().sendCode(treeMap).subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread());
    }

}
