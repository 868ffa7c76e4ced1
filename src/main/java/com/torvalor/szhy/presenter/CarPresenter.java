/*
 * Drives the add-car form through CarRemoteSource: loadInfo fetches the parameter lists and addCar
 * posts a new car. Each casts model to CarApi and reports to the shared observer.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.CarContract;
import com.torvalor.szhy.model.CarRemoteSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Loads car parameters and adds a car with one file; both show loading before the request.
 */
public class CarPresenter extends CarContract.CarPresenter {

    public CarPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new CarRemoteSource();
    }

    /**
     * Takes no arguments; the whole parameter set comes from getCarParam.
     */
    public void loadInfo() {
        view.showLoading();
        ((CarContract.CarApi)model).getCarParam().debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Arguments go to addCar by position; carModel, weight and size are all Strings, so a swapped
     * order still compiles.
     */
    public void addCar(String brand, String type, String carModel, String weight, String size, File photo, String plateNumber) {
        // photo is passed as given, with no null or existence check before the request.
        view.showLoading();
        ((CarContract.CarApi)model).addCar(brand, type, carModel, weight, size, photo, plateNumber).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
