/*
 * Handles a phone-number change through three signed calls. sendCode requests a code for a number,
 * verifyOldPhone submits the current number with its code, and changePhone submits the new number
 * with its code. The class holds no state between them, so the order of the steps is left to
 * callers and the server.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.ChangeOldPhoneBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.api.PhoneContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneChangeSource implements PhoneContract.PhoneApi {

    @Override
    public Observable<SendCodeBean> sendCode(String phone) {
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        SignUtils.addSign(params);
        // This uses the same sendCode endpoint as PasswordSource.sendFormCode and
        // OrderStatusSource.sendStatusCode.
        return RetrofitClient.getApiService().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ChangeOldPhoneBean> verifyOldPhone(String phone, String code) {
        // verifyOldPhone and changePhone build identical phone/code maps and differ only in
        // endpoint and result type.
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().checkOldPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> changePhone(String phone, String code) {
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // The map sorts as code, phone before addSign runs.
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().changePhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
