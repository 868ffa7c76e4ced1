package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.DriverAuthContract;
import com.torvalor.szhy.model.DriverAuthSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ImageUploadPresenter extends DriverAuthContract.DriverAuthPresenter {

    /**
     * model is assigned before view; neither assignment reads the other, so the order has no
     * effect.
     */
    public ImageUploadPresenter(BaseContract.ContractView contractView) {
        model = new DriverAuthSource();
        view = contractView;
    }

    /**
     * The four File arguments go to submitImages by position; swapping two still compiles.
     */
    public void uploadImages(String name, String idNumber, File firstImage, File secondImage, File thirdImage, File fourthImage, String type) {
        view.showLoading();
        ((DriverAuthContract.DriverAuthApi)model).submitImages(name, idNumber, firstImage, secondImage, thirdImage, fourthImage, type).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
