/*
 * Declares the vehicle-list contract, with a presenter base typed on CarListApi and a model that
 * lists and deletes vehicles.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.CarBean;

public interface CarListContract extends BaseContract {

    abstract class CarListPresenter extends BasePresenter<ContractView, CarListApi, BaseBean> {
    }

    interface CarListApi extends BaseModel {

        Observable<CarBean> fetchCars();

        /**
         * Keyed by carId, the same key that DefaultCarContract.setDefaultCar takes.
         */
        Observable<BaseBean> deleteCar(String carId);
    }
}
