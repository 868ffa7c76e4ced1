package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.ChangeOldPhoneBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.mvp.contract.ChangePhoneContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

/**
 * Three separate requests, each built from a fresh TreeMap and passed through SignUtils.addSign.
 */
public class PhoneChangeSource implements ChangePhoneContract.PhoneApi {

    /**
     * Uses the same sendCode endpoint as PasswordSource and OrderStatusSource.
     */
    @Override
    public n<SendCodeBean> sendCode2(String phone) {
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().sendCode(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }

    /**
     * checkOldPhone and changePhone take the same two keys, phone and code; keep them matching if
     * either changes.
     */
    @Override
    public n<ChangeOldPhoneBean> verifyOldPhone(String phone, String code) {
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().checkOldPhone(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }

    @Override
    public n<BaseBean> changePhone2(String phone, String code) {
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().changePhone(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
