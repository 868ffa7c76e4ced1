/*
 * Marks one car as default through DefaultCarSource, showing loading and reporting to the shared
 * observer. The id is a String while CarBean.DataBean.getId returns an int, so the caller converts
 * it before the call.
 */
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
     * carId goes to setDefaultCar unchanged; when the source completes, debounce releases its held
     * item at once rather than waiting 500 ms.
     */
    public void setDefaultCar(String carId) {
        view.showLoading();
        ((DefaultCarContract.DefaultCarApi)model).setDefaultCar(carId).debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }
}
