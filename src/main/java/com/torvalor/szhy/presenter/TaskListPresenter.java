/*
 * Backs the task list with one OrderRepositoryImpl model. requestLatest loads the tasks, while
 * changeOrderState and cancelOrder act on one order. Each casts the model to ListContract.ListApi,
 * debounces its stream by 500 ms and reports to the same observer. None of them reloads the list
 * itself after a change.
 */
package com.torvalor.szhy.presenter;

import java.util.concurrent.TimeUnit;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.ListContract.ListApi;
import com.torvalor.szhy.api.ListContract.ListPresenter;
import com.torvalor.szhy.model.OrderRepositoryImpl;

/**
 * Every request shows loading and then reports through the single observer from getObserver, so
 * all three requests share one status handling.
 */
public class TaskListPresenter extends ListPresenter {

    public TaskListPresenter(BaseContract.ContractView view) {
        // Each method casts model to ListApi, so OrderRepositoryImpl must implement it or the
        // calls throw ClassCastException.
        this.view = view;
        this.model = new OrderRepositoryImpl();
    }

    public void requestLatest() {
        view.showLoading();
        ((ListApi) model).fetchTask()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(getObserver());
    }

    /**
     * Arguments keep the order id, then oid, then state, as they reach ListApi.changeOrderState.
     */
    public void changeOrderState(String id, String oid, String state) {
        view.showLoading();
        ((ListApi) model).changeOrderState(id, oid, state)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(getObserver());

    }

    /**
     * doId comes before oid, matching ListApi.cancelOrder.
     */
    public void cancelOrder(String doId, String oid) {
        view.showLoading();
        ((ListApi) model).cancelOrder(doId, oid)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(getObserver());
    }

}
