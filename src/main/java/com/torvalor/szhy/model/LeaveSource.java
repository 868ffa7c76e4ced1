package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.LeaveParamBean;
import com.torvalor.szhy.mvp.contract.LeaveContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

public class LeaveSource implements LeaveContract.LeaveApi {

    @Override
    public n<BaseBean> submitLeave(String name, String type, String startTime, String endTime, String reason,
                                   String days) {
        // All six fields are strings, days included; nothing here checks that end_time follows
        // start_time or that days matches them.
        Map<String, String> params = new TreeMap<>();
        params.put("name", name);
        params.put("type", type);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("reason", reason);
        params.put("days", days);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().leave(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }

    @Override
    public n<LeaveParamBean> fetchLeaveParams() {
        // No fields of its own; only what SignUtils.addSign adds reaches leaveParam.
        Map<String, String> params = new TreeMap<>();
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().leaveParam(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
