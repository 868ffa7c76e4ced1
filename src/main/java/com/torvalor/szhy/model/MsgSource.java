package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.MsgBean;
import com.torvalor.szhy.mvp.contract.MsgContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

public class MsgSource implements MsgContract.MsgApi {
    @Override
    public n<MsgBean> fetchMessages(String page) {
        Map<String, String> params = new TreeMap<>();
        // The page value is sent as a string exactly as passed; no default or range check happens
        // here.
        params.put("page", page);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestMsg(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
