package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.CheckUpdateBean;
import com.torvalor.szhy.mvp.contract.UpdateContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

import a.a.i.a_2;
import a.a.n;

public class UpdateSource implements UpdateContract.UpdateApi {
    @Override
    public n<CheckUpdateBean> checkUpdate2(String utype) {
        // HashMap like LoginSource; the single utype field is sent with whatever SignUtils.addSign
        // adds.
        Map<String, String> maps = new HashMap<>();
        maps.put("utype", utype);
        SignUtils.addSign(maps);
        return RetrofitClient.getApiService().checkUpdate(maps)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
