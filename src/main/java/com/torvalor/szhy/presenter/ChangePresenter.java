package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.BillContract;
import com.torvalor.szhy.model.BillSource;

import java.util.concurrent.TimeUnit;

public class ChangePresenter extends BillContract.BillPresenter {

    public ChangePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new BillSource();
    }

    /**
     * Shows no loading indicator; page and type go to fetchBills as Strings.
     */
    public void verify(String page, String type) {
        ((BillContract.BillApi)model).fetchBills(page, type).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Only shows loading; no request is started.
     */
    public void reset() {
        view.showLoading();
    }

}
