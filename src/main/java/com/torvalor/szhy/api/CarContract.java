/*
 * Declares the vehicle contract: a presenter base typed on CarApi, and a model that fetches the
 * parameters and adds a vehicle with a photo.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.CarParamBean;

import java.io.File;

public interface CarContract extends BaseContract {

    abstract class CarPresenter extends BasePresenter<ContractView, CarApi, BaseBean> {
    }

    interface CarApi extends BaseModel {

        /**
         * Takes no arguments and emits a CarParamBean.
         */
        Observable<CarParamBean> getCarParam();

        /**
         * Takes six Strings and one File, the photo, and emits only a plain BaseBean, with no
         * vehicle-specific result type.
         */
        Observable<BaseBean> addCar(String brand,
                           String type,
                           String carModel,
                           String weight,
                           String size,
                           File photo,
                           String plateNumber);
    }
}
