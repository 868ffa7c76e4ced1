/*
 * Submits a leave request and fetches leave parameter data (LeaveParamBean). Each method fills its
 * own TreeMap, signs it, and calls its endpoint, subscribing on the IO pool and delivering on the
 * main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.LeaveParamBean;
import com.torvalor.szhy.api.LeaveContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LeaveSource implements LeaveContract.LeaveApi {

    @Override
    public Observable<BaseBean> submitLeave(String name, String type, String startTime, String endTime, String reason,
                                   String days) {
        // All six values are Strings, including days. The TreeMap sorts them as days, end_time,
        // name, reason, start_time, type before addSign sees them. Dates and the day count are
        // passed through as given, with no parsing or range check here.
        Map<String, String> params = new TreeMap<>();
        params.put("name", name);
        params.put("type", type);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("reason", reason);
        params.put("days", days);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().leave(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LeaveParamBean> fetchLeaveParams() {
        // No form fields are sent; the map holds only the entries addSign adds.
        Map<String, String> params = new TreeMap<>();
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().leaveParam(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
