package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.DefaultCarContract;
import com.torvalor.szhy.model.DefaultCarSource;

import java.util.concurrent.TimeUnit;

public class DefaultCarPresenter extends DefaultCarContract.DefaultCarPresenter {

    public DefaultCarPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new DefaultCarSource();
    }

    /**
     * setId goes to requestCode unchanged; when the source completes, debounce releases its held
     * item at once rather than waiting 500 ms.
     */
    public void setDefaultCar(String setId) {
        view.showLoading();
        ((DefaultCarContract.DefaultCarApi)model).requestCode(setId).debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }
}
