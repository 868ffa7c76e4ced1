/*
 * Declares the driver-verification contract: a presenter base typed on DriverAuthApi, and a model
 * that sends identity text fields and four image files in one request.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;

import java.io.File;

public interface DriverAuthContract extends BaseContract {

    /**
     * Has no members; a subclass has to gather all four Files before submitImages is called,
     * because the call takes them together.
     */
    abstract class DriverAuthPresenter extends BasePresenter<ContractView, DriverAuthApi, BaseBean> {
    }

    interface DriverAuthApi extends BaseModel {

        /**
         * Sends four document images in one call with name, idNumber and city.
         */
        Observable<BaseBean> submitImages(String name,
                                 String idNumber,
                                 File idFront,
                                 File idBack,
                                 File drivingLicense,
                                 File licenseBack,
                                 String city);
    }
}
