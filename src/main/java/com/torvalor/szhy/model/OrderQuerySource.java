/*
 * Loads the filter choices for order search and runs a paged order query. queryOrders rewrites the
 * from and where filters, puts all six criteria into a TreeMap, signs it, and calls requestOrder.
 * Both methods subscribe on the IO pool and observe on the main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.ConditionBean;
import com.torvalor.szhy.bean.QueryOrderBean;
import com.torvalor.szhy.api.OrderQueryContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderQuerySource implements OrderQueryContract.OrderQueryApi {
    @Override
    public Observable<ConditionBean> fetchConditions() {
        // No criteria are sent for the condition list; only what addSign adds goes in.
        Map<String, String> params = new TreeMap<>();
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestCondition(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<QueryOrderBean> queryOrders(String page,
                                         String from,
                                         String where,
                                         String length,
                                         String model,
                                         String type) {
        // "全国" (nationwide) is sent as an empty filter
        String fromN = from.equals("全国") ? "" : from;
        // Both equals calls are made on the arguments, so a null from or where throws
        // NullPointerException. For example, from "全国" and where "X" send from "" and where "X".
        String whereN = where.equals("全国") ? "" : where;
        // length, model and type pass through unchanged, and an empty string is still put under
        // its key.
        Map<String, String> params = new TreeMap<>();
        params.put("page", page);
        params.put("from", fromN);
        params.put("where", whereN);
        params.put("length", length);
        params.put("model", model);
        params.put("type", type);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().requestOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
