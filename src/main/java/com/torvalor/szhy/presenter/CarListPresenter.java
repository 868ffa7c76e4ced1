/*
 * Lists and deletes cars through CarListSource, with each method casting model to CarListApi. Both
 * calls show loading and then report to the same observer, so that observer receives the replies
 * of both requests.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.CarListContract;
import com.torvalor.szhy.model.CarListSource;

import java.util.concurrent.TimeUnit;

public class CarListPresenter extends CarListContract.CarListPresenter {

    public CarListPresenter(BaseContract.ContractView contractView){
        view = contractView;
        model = new CarListSource();
    }

    /**
     * Deletes through deleteCar; the list is not refreshed here.
     */
    public void remove(String id) {
        view.showLoading();
        ((CarListContract.CarListApi)model).deleteCar(id).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Reloads the full car list after showing loading.
     */
    public void loadCars() {
        view.showLoading();
        ((CarListContract.CarListApi)model).fetchCars().debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
