package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;

import java.io.File;

public interface DriverAuthContract extends BaseContract {

    abstract class DriverAuthPresenter extends BasePresenter<ContractView, DriverAuthApi, BaseBean> {
    }

    interface DriverAuthApi extends BaseModel {

        /**
         * Sends three document images and an avatar in one call with iccard, name and type.
         */
        Observable<BaseBean> submitImages(String iccard,
                                 String name,
                                 File front,
                                 File back,
                                 File drivingLicense,
                                 File avatar,
                                 String type);
    }
}
