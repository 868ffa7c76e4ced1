/*
 * Submits the driver's identity check: name, ID number, city and four photo files go to
 * DriverAuthSource in one request. Loading is shown first, and the reply goes to the shared
 * observer.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.DriverAuthContract;
import com.torvalor.szhy.model.DriverAuthSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DriverAuthPresenter extends DriverAuthContract.DriverAuthPresenter {

    /**
     * model is assigned before view; neither assignment reads the other, so the order has no
     * effect.
     */
    public DriverAuthPresenter(BaseContract.ContractView contractView) {
        model = new DriverAuthSource();
        view = contractView;
    }

    /**
     * The four File arguments go to submitImages by position; swapping two still compiles.
     */
    public void uploadImages(String name, String idNumber, File idFront, File idBack, File drivingLicense, File licenseBack, String city) {
        // No file is checked for null or existence here; the source receives each one as given.
        view.showLoading();
        ((DriverAuthContract.DriverAuthApi)model).submitImages(name, idNumber, idFront, idBack, drivingLicense, licenseBack, city).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
