/*
 * Logs in by sending the phone, password, user type and login type as a signed map to the login
 * endpoint. The LoginBean result is delivered on the main thread after the request is subscribed
 * on the IO pool.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.LoginBean;
import com.torvalor.szhy.api.LoginContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginSource implements LoginContract.LoginApi {

    @Override
    public Observable<LoginBean> login(String phone, String password, String user_type, String login_type) {
        // A HashMap is used here, so unlike the TreeMap-based sources, the four entries have no
        // defined iteration order when addSign reads them.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("user_type", user_type);
        params.put("login_type", login_type);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
