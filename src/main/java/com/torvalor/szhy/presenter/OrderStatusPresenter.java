/*
 * Drives an order's status through one OrderStatusSource model. changeStatus and cancelOrder show
 * loading first, and sendCode does not. All three debounce by 500 ms and report to the single
 * observer from getObserver, so every result reaches that one observer whichever call made it. No
 * call here depends on another, and sending a code before changeStatus is left to the caller.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.OrderStatusContract;
import com.torvalor.szhy.model.OrderStatusSource;

import java.util.concurrent.TimeUnit;

public class OrderStatusPresenter extends OrderStatusContract.OrderStatusPresenter {

    public OrderStatusPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new OrderStatusSource();
    }

    /**
     * Four String arguments go to changeStatus by position, so a swapped order still compiles.
     */
    public void changeStatus(String orderId, String status, String doId, String code) {
        view.showLoading();
        ((OrderStatusContract.OrderStatusApi)model).changeStatus(orderId, status, doId, code).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Calls sendStatusCode with the phone and shows no loading indicator.
     */
    public void sendCode(String phone) {
        ((OrderStatusContract.OrderStatusApi)model).sendStatusCode(phone).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Shows loading, then sends doId and orderId to cancelOrder.
     */
    public void cancelOrder(String doId, String orderId) {
        // cancelOrder takes doId before orderId, the reverse of the order changeStatus uses for
        // the same two values.
        view.showLoading();
        ((OrderStatusContract.OrderStatusApi)model).cancelOrder(doId, orderId).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
