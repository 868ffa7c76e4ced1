/*
 * Submits a password form and requests a verification code for it. submitForm sends six fields in
 * one signed TreeMap to changePassword. sendFormCode signs just the phone, logs it, and calls
 * sendCode. Both subscribe on the IO pool and deliver on the main thread.
 */
package com.torvalor.szhy.model;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.api.PasswordContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordSource implements PasswordContract.PasswordApi {
    @Override
    public Observable<BaseBean> submitForm(String type, String u_type, String password, String phone, String old_pass, String code) {
        // Every field is put whatever its value, so an empty old_pass or code is still sent under
        // its key. The TreeMap orders the keys as code, old_pass, password, phone, type, u_type.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("type", type);
        paramMap.put("u_type", u_type);
        paramMap.put("password", password);
        paramMap.put("phone", phone);
        paramMap.put("old_pass", old_pass);
        paramMap.put("code", code);
        // addSign runs after the last put, so all six fields are in the map it receives.
        SignUtils.addSign(paramMap);
        return RetrofitClient.getApiService().changePassword(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shares the sendCode endpoint with PhoneChangeSource.sendCode and
     * OrderStatusSource.sendStatusCode.
     */
    @Override
    public Observable<SendCodeBean> sendFormCode(String phone) {
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        // Signing precedes logging, and neither step depends on the other's result.
        SignUtils.addSign(params);
        // The phone number goes to Logger.d with a "sendCode:" prefix before the request.
        Logger.d("sendCode:" + phone);
        return RetrofitClient.getApiService().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
