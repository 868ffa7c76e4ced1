package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.MyBalanceBean;
import com.torvalor.szhy.mvp.contract.BalanceContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;

public class BalanceSource implements BalanceContract.BalanceApi {
    @Override
    public n<MyBalanceBean> fetchBalance() {
        // Empty map; requestMyBalance receives only the fields SignUtils.addSign puts in.
        Map<String, String> map = new TreeMap<>();
        SignUtils.addSign(map);
        return RetrofitClient.getApiService().requestMyBalance(map)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
