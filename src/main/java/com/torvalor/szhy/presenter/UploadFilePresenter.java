package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.CarContract;
import com.torvalor.szhy.model.CarRemoteSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Loads car parameters and adds a car with one file; both show loading before the request.
 */
public class UploadFilePresenter extends CarContract.CarPresenter {

    public UploadFilePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new CarRemoteSource();
    }

    public void loadInfo() {
        view.showLoading();
        ((CarContract.CarApi)model).getCarParam().debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Arguments go to addCar by position; length, weight and volume are all Strings, so a swapped
     * order still compiles.
     */
    public void uploadFile(String number, String type, String length, String weight, String volume, File file, String remark) {
        view.showLoading();
        ((CarContract.CarApi)model).addCar(number, type, length, weight, volume, file, remark).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
