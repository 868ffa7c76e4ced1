package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.mvp.contract.PasswordContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

public class PasswordSource implements PasswordContract.PasswordApi {
    @Override
    public n<BaseBean> submitForm(String type, String u_type, String password, String phone, String old_pass, String code) {
        // All six fields are always put; TreeMap accepts null values, so unused ones still go in
        // as null.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("type", type);
        paramMap.put("u_type", u_type);
        paramMap.put("password", password);
        paramMap.put("phone", phone);
        paramMap.put("old_pass", old_pass);
        paramMap.put("code", code);
        SignUtils.addSign(paramMap);
        return RetrofitClient.getApiService().changePassword(paramMap)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }

    /**
     * Shares the sendCode endpoint with PhoneChangeSource.sendCode2 and
     * OrderStatusSource.sendStatusCode.
     */
    @Override
    public n<SendCodeBean> sendFormCode(String phone) {
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        SignUtils.addSign(params);
        // The phone number goes to com.a.a.f.b with a "sendCode:" prefix before the request.
        com.a.a.f.b("sendCode:" + phone);
        return RetrofitClient.getApiService().sendCode(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
