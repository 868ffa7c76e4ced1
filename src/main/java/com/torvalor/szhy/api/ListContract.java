/*
 * Declares the list contract, with a presenter base typed on ListApi and a model that loads tasks,
 * cancels orders and changes an order state.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.OperationBean;
import com.torvalor.szhy.bean.TaskBean;

public interface ListContract extends BaseContract {

    abstract class ListPresenter extends BasePresenter<ContractView, ListApi, BaseBean> {
    }

    interface ListApi extends BaseModel {

        /**
         * Takes no arguments, unlike TaskContract.fetchTasks, which takes a type and a page, yet
         * both emit a TaskBean.
         */
        Observable<TaskBean> fetchTask();

        /**
         * Posts do_id and oid to cancelOrder.
         */
        Observable<BaseBean> cancelOrder(String doId, String oid);

        /**
         * changeOrderState sends id, oid and state, as OperationContract does.
         */
        Observable<OperationBean> changeOrderState(String id, String oid,String state);
    }
}
