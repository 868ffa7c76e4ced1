/*
 * Drives the home screen through HomeSource: loading home data, switching the driver's status and
 * changing an order's state. All three cast model to HomeApi, debounce 500 ms and report to one
 * observer, so the view gets each reply in the order the requests finish.
 */
package com.torvalor.szhy.presenter;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.HomeContract;
import com.torvalor.szhy.model.HomeSource;

import java.util.concurrent.TimeUnit;

public class HomePresenter extends HomeContract.HomePresenter {

    public HomePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new HomeSource();
    }

    /**
     * status is passed to the source unchanged after it is logged.
     */
    public void switchStatus(String status) {
        // Concatenating with "" logs a null status as "null" instead of throwing.
        Logger.d("" + status);
        view.showLoading();
        ((HomeContract.HomeApi) model).switchStatus(status).debounce(500, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Shows loading, then sends id, doId and state to changeOrderState.
     */
    public void changeOrderState(String id, String doId, String state) {
        view.showLoading();
        ((HomeContract.HomeApi) model).changeOrderState(id, doId, state).debounce(500, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Shows no loading indicator; results still go to the shared observer.
     */
    public void loadHome() {
        ((HomeContract.HomeApi) model).fetchHome().debounce(500, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
