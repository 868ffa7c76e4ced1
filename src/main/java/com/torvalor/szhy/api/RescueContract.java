/*
 * Declares the rescue contract, with a presenter base typed on RescueApi and a model holding one
 * submit call.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;

public interface RescueContract extends BaseContract {

    /**
     * Has no members; a subclass supplies the address, lngLat and remark strings.
     */
    abstract class RescuePresenter extends BasePresenter<ContractView, RescueApi, BaseBean> {
    }

    interface RescueApi extends BaseModel {

        /**
         * Posts an address and its coordinates, with a free-text remark.
         */
        Observable<BaseBean> submitAction(String address, String lngLat, String remark);
    }
}
