package com.torvalor.szhy.presenter;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.HomeContract;
import com.torvalor.szhy.model.HomeSource;

import java.util.concurrent.TimeUnit;

public class HistoryPresenter extends HomeContract.HomePresenter {

    public HistoryPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new HomeSource();
    }

    public void search(String status) {
        // Concatenating with "" logs a null status as "null" instead of throwing.
        Logger.d("" + status);
        view.showLoading();
        ((HomeContract.HomeApi) model).fetchHomeStatus(status).debounce(500, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Shows loading, then queries operations by status, number plate and phone.
     */
    public void submitForm(String status, String numberPlate, String phone) {
        view.showLoading();
        ((HomeContract.HomeApi) model).fetchOperations(status, numberPlate, phone).debounce(500, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Shows no loading indicator; results still go to the shared observer.
     */
    public void refreshList() {
        ((HomeContract.HomeApi) model).fetchHome().debounce(500, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
