/*
 * Checks for an app update for a user type. The utype value is put into a signed map and sent to
 * checkUpdate, and the CheckUpdateBean result is delivered on the main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.CheckUpdateBean;
import com.torvalor.szhy.api.UpdateContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdateSource implements UpdateContract.UpdateApi {
    @Override
    public Observable<CheckUpdateBean> checkUpdate(String utype) {
        // This is a HashMap rather than a TreeMap, so its entries have no sorted iteration order
        // when addSign reads them.
        Map<String, String> maps = new HashMap<>();
        maps.put("utype", utype);
        SignUtils.addSign(maps);
        return RetrofitClient.getApiService().checkUpdate(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
