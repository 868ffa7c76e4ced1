/*
 * Declares the operation contract, with a presenter base typed on OperationApi and a model holding
 * one call that changes an order state.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.OperationBean;

public interface OperationContract extends BaseContract {

    /**
     * Has no members; the same changeOrderState signature also appears in HomeApi and ListApi.
     */
    abstract class OperationPresenter extends BasePresenter<ContractView, OperationApi, BaseBean> {
    }

    interface OperationApi extends BaseModel {
        /**
         * Sends id, oid and state to the order state endpoint.
         */
        Observable<OperationBean> changeOrderState(String id, String oid,String state);
    }
}
