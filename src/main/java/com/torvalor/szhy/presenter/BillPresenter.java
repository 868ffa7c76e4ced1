/*
 * Fetches bill pages through BillSource and sends each result to the shared observer. reset only
 * shows loading, so fresh data after a reset comes only from a following loadBills call. Each call
 * starts its own request, and an earlier one is not cancelled.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.BillContract;
import com.torvalor.szhy.model.BillSource;

import java.util.concurrent.TimeUnit;

public class BillPresenter extends BillContract.BillPresenter {

    public BillPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new BillSource();
    }

    /**
     * Shows no loading indicator; page and date go to fetchBills as Strings.
     */
    public void loadBills(String page, String date) {
        ((BillContract.BillApi)model).fetchBills(page, date).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Only shows loading; no request is started.
     */
    public void reset() {
        view.showLoading();
    }

}
