package com.torvalor.szhy.api;

import a.a.n;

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
        n<SendCodeBean> sendStatusCode(String mobilePhone);

        n<BaseBean> updateStatus(String dispatch, String checkNum);

        /**
         * checkNum is passed to both updateStatus and changeStatus. Only changeStatus also carries
         * status and errorReason.
         */
        n<ChangeStatusBean> changeStatus(String dispatch, String status, String checkNum, String errorReason);
    }
}
