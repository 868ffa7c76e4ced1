package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.TaskBean;
import com.torvalor.szhy.mvp.contract.TaskContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

public class TaskSource implements TaskContract.TaskApi {
    @Override
    public n<TaskBean> fetchTasks(String type, String page) {
        Map<String, String> param = new TreeMap<>();
        param.put("type", type);
        param.put("page", page);
        SignUtils.addSign(param);
        // Calls getBillWay with type and page, not requestBillWayData, which BillWayRemoteSource
        // uses.
        return RetrofitClient.getApiService().getBillWay(param)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
