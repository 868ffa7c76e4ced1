/*
 * Fetches one page of tasks of a given type. Both values go into a signed TreeMap, which is sent
 * to the getBillWay endpoint, with results on the main thread after IO-pool subscription.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.TaskBean;
import com.torvalor.szhy.api.TaskContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskSource implements TaskContract.TaskApi {
    @Override
    public Observable<TaskBean> fetchTasks(String type, String page) {
        Map<String, String> param = new TreeMap<>();
        param.put("type", type);
        param.put("page", page);
        SignUtils.addSign(param);
        // The endpoint called is getBillWay, with type and page as the only fields besides those
        // addSign adds.
        return RetrofitClient.getApiService().getBillWay(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
