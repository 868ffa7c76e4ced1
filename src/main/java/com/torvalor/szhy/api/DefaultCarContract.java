/*
 * Declares the default-vehicle contract, with a presenter base typed on DefaultCarApi and a model
 * holding one call keyed by vehicle id.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;

public interface DefaultCarContract extends BaseContract {

    /**
     * Has no members; a concrete subclass drives setDefaultCar.
     */
    abstract class DefaultCarPresenter extends BasePresenter<ContractView, DefaultCarApi, BaseBean> {
    }

    interface DefaultCarApi extends BaseModel {

        /**
         * Takes only the carId and returns a plain BaseBean.
         */
        Observable<BaseBean> setDefaultCar(String carId);
    }
}
