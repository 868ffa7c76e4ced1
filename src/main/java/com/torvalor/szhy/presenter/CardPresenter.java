package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.OrderStatusContract;
import com.torvalor.szhy.model.OrderStatusSource;

import java.util.concurrent.TimeUnit;

public class CardPresenter extends OrderStatusContract.OrderStatusPresenter {

    public CardPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new OrderStatusSource();
    }

    /**
     * Four String arguments go to changeStatus by position, so a swapped order still compiles.
     */
    public void apply(String orderId, String reply, String phone, String cardFee) {
        view.showLoading();
        ((OrderStatusContract.OrderStatusApi)model).changeStatus(orderId, reply, phone, cardFee).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Calls sendStatusCode with the phone and shows no loading indicator.
     */
    public void cancel(String phone) {
        ((OrderStatusContract.OrderStatusApi)model).sendStatusCode(phone).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Shows loading, then sends orderId and status to updateStatus.
     */
    public void pay(String orderId, String status) {
        view.showLoading();
        ((OrderStatusContract.OrderStatusApi)model).updateStatus(orderId, status).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
