/*
 * Submits a suggestion. confirm puts title and content into a TreeMap, which iterates them as
 * content then title, and passes it to SignUtils.addSign. It then returns the Retrofit
 * commitSuggest call, subscribed on the io scheduler with results on the Android main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.api.SuggestContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class SuggestRepositoryImpl implements SuggestContract.SuggestRepository {

    @Override
    public Observable<BaseBean> confirm(String title, String content) {
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("title", title);
        treeMap.put("content", content);
        SignUtils.addSign(treeMap);
        return RetrofitClient.getApiService().commitSuggest(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
