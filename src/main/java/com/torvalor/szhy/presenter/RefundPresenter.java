package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.OrderQueryContract;
import com.torvalor.szhy.model.OrderQuerySource;

import java.util.concurrent.TimeUnit;

public class RefundPresenter extends OrderQueryContract.OrderQueryPresenter {

    public RefundPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new OrderQuerySource();
    }

    /**
     * Shows no loading indicator; page, status, dates, keyword and type go to queryOrders as
     * given.
     */
    public void submitRefund(String page, String status, String startDate, String endDate, String keyword, String type) {
        ((OrderQueryContract.OrderQueryApi)model).queryOrders(page, status, startDate, endDate, keyword, type).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Shows loading, then fetches the query conditions, which take no arguments.
     */
    public void refund() {
        view.showLoading();
        ((OrderQueryContract.OrderQueryApi)model).fetchConditions().debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
