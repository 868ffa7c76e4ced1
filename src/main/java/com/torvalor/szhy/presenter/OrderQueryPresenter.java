/*
 * Serves an order search with two requests on one OrderQuerySource model. loadConditions fetches
 * the conditions to search by, and queryOrders runs the search. Both debounce by 500 ms and report
 * to the same observer from getObserver. Nothing here orders the two calls, so the view chooses
 * when each runs.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.OrderQueryContract;
import com.torvalor.szhy.model.OrderQuerySource;

import java.util.concurrent.TimeUnit;

public class OrderQueryPresenter extends OrderQueryContract.OrderQueryPresenter {

    public OrderQueryPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new OrderQuerySource();
    }

    /**
     * Shows no loading indicator; page, from, where, length, carModel and type go to queryOrders as
     * given.
     */
    public void queryOrders(String page, String from, String where, String length, String carModel, String type) {
        ((OrderQueryContract.OrderQueryApi)model).queryOrders(page, from, where, length, carModel, type).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Shows loading, then fetches the query conditions, which take no arguments.
     */
    public void loadConditions() {
        // Only this request shows loading; queryOrders starts without it.
        view.showLoading();
        ((OrderQueryContract.OrderQueryApi)model).fetchConditions().debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
