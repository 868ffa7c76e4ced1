/*
 * Fetches one page of messages. The page string is put into a TreeMap, signed, and sent to
 * requestMsg, with IO-pool subscription and main-thread delivery.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.MsgBean;
import com.torvalor.szhy.api.MsgContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgSource implements MsgContract.MsgApi {
    @Override
    public Observable<MsgBean> fetchMessages(String page) {
        Map<String, String> params = new TreeMap<>();
        // The page is passed as a String and is not checked here.
        params.put("page", page);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
