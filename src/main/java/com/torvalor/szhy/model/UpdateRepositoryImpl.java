/*
 * Asks the server about app versions for a given user type. checkVersion signs a one-entry map
 * keyed utype and returns the Retrofit checkUpdate call, subscribed on the io scheduler and
 * observed on the Android main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.CheckUpdateBean;
import com.torvalor.szhy.api.VersionContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UpdateRepositoryImpl implements VersionContract.UpdateRepository {

    @Override
    public Observable<CheckUpdateBean> checkVersion(String userType) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("utype", userType);
        SignUtils.addSign(hashMap);
        return RetrofitClient.getApiService().checkUpdate(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
