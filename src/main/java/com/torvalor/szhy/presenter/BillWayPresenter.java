/*
 * Loads bill-way records for a date through BillWayRemoteSource, showing loading first and sending
 * the result to the observer from getObserver(). The date string passes through unchanged, with no
 * format check here.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.BillWayContract;
import com.torvalor.szhy.model.BillWayRemoteSource;

import java.util.concurrent.TimeUnit;

public class BillWayPresenter extends BillWayContract.BillWayPresenter {

    public BillWayPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new BillWayRemoteSource();
    }

    /**
     * Each call builds its own chain, so debounce never merges two searches started within 500 ms.
     */
    public void loadBillWays(String date) {
        view.showLoading();
        ((BillWayContract.BillWayApi) model).fetchBillWays(date).debounce(500, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
