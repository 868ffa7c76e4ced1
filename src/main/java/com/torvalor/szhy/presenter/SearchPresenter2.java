package com.torvalor.szhy.presenter;

import java.util.concurrent.TimeUnit;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.ListContract.ListApi;
import com.torvalor.szhy.api.ListContract.ListPresenter;
import com.torvalor.szhy.model.OrderRepositoryImpl;

/**
 * Every request shows loading and then reports through the single observer from getObserver, so
 * all three searches share one status handling.
 */
public class SearchPresenter2 extends ListPresenter {

    public SearchPresenter2(BaseContract.ContractView view) {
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

    public void searchByKeyword(String status, String content, String index) {
        view.showLoading();
        ((ListApi) model).fetchTaskOperation(status, content, index)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(getObserver());

    }

    public void searchByFilter(String status, String content) {
        view.showLoading();
        ((ListApi) model).acceptTask(status, content)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(getObserver());
    }

}
