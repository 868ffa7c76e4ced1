/*
 * Declares the order-status contract, with a presenter base typed on OrderStatusApi and a model
 * that sends a code, cancels an order and changes an order status.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.ChangeStatusBean;
import com.torvalor.szhy.bean.SendCodeBean;

public interface OrderStatusContract extends BaseContract {

    abstract class OrderStatusPresenter extends BasePresenter<ContractView, OrderStatusApi, BaseBean> {
    }

    interface OrderStatusApi extends BaseModel {
        /**
         * Takes the mobile phone and emits a SendCodeBean, the same type that the registration and
         * password contracts use.
         */
        Observable<SendCodeBean> sendStatusCode(String mobilePhone);

        /**
         * Unlike ListApi.cancelOrder, the second value here is named orderId rather than oid.
         */
        Observable<BaseBean> cancelOrder(String doId, String orderId);

        /**
         * doId is passed to both cancelOrder and changeStatus. Only changeStatus also carries
         * status and code.
         */
        Observable<ChangeStatusBean> changeStatus(String orderId, String status, String doId, String code);
    }
}
