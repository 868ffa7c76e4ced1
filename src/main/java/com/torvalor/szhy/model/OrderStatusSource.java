/*
 * Handles three order actions: changing a status with a code, requesting a code by phone, and
 * cancelling. Each method signs a fresh TreeMap and hands it to its own endpoint, subscribing on
 * the IO pool and observing on the main thread. This class keeps no state linking sendStatusCode
 * to a later changeStatus.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.ChangeStatusBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.api.OrderStatusContract;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderStatusSource implements OrderStatusContract.OrderStatusApi {
    @Override
    public Observable<ChangeStatusBean> changeStatus(String id, String status, String doId, String code) {
        // id, status, doId and code go under id, status, do_id and code to changeOrderStatus.
        Map<String, String> params = new TreeMap<>();
        params.put("id", id);
        params.put("status", status);
        params.put("do_id", doId);
        params.put("code", code);
        // The sorted keys reach addSign as code, do_id, id, status.
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().changeOrderStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SendCodeBean> sendStatusCode(String phone) {
        // The phone is sent alone; this shares sendCode with PasswordSource and
        // PhoneChangeSource.
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> cancelOrder(String do_id, String order_id) {
        Map<String, String> params = new TreeMap<>();
        // do_id keeps its name, while order_id is sent under "oid", the key HomeSource and
        // OperationSource also use for an order.
        params.put("do_id", do_id);
        params.put("oid", order_id);
        // Signing comes after both puts, so both ids are in the map addSign receives.
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().cancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
