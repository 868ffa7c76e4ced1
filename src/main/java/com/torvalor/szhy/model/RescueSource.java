/*
 * Submits a rescue request with an address, coordinates and a remark. The fields go into a signed
 * TreeMap sent to commitRescue, with IO-pool subscription and main-thread delivery.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.api.RescueContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RescueSource implements RescueContract.RescueApi {
    @Override
    public Observable<BaseBean> submitAction(String address, String lngLat, String remark) {
        // The sorted keys are address, lng_lat, remark. lngLat is passed through as one string,
        // without being split or checked.
        Map<String, String> params = new TreeMap<>();
        params.put("address", address);
        params.put("lng_lat", lngLat);
        params.put("remark", remark);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().commitRescue(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
