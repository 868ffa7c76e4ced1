/*
 * Declares the home contract, with a presenter base typed on HomeApi and a model that loads the
 * home data, switches a status and changes an order state.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.HomeBean;
import com.torvalor.szhy.bean.OperationBean;

public interface HomeContract extends BaseContract {

    /**
     * Has no members; a subclass binds HomeApi to the view.
     */
    abstract class HomePresenter extends BasePresenter<ContractView, HomeApi, BaseBean> {
    }

    interface HomeApi extends BaseModel {

        /**
         * Takes no arguments and emits a HomeBean.
         */
        Observable<HomeBean> fetchHome();

        /**
         * Returns a bare BaseBean. changeOrderState returns an OperationBean keyed by id, oid
         * and state.
         */
        Observable<BaseBean> switchStatus(String status);

        Observable<OperationBean> changeOrderState(String id, String oid, String state);
    }
}
