/*
 * Declares the order-query contract, with a presenter base typed on OrderQueryApi and a model that
 * loads the filter conditions and queries orders by them.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.ConditionBean;
import com.torvalor.szhy.bean.QueryOrderBean;

public interface OrderQueryContract extends BaseContract {

    abstract class OrderQueryPresenter extends BasePresenter<ContractView, OrderQueryApi, BaseBean> {
    }

    interface OrderQueryApi extends BaseModel {

        /**
         * Takes no arguments and emits a ConditionBean.
         */
        Observable<ConditionBean> fetchConditions();

        /**
         * Takes all six filters as Strings, including page and length, so any numbers have to be
         * converted before the call.
         */
        Observable<QueryOrderBean> queryOrders(String page, String from, String where,
                                      String length, String carModel, String type);
    }
}
