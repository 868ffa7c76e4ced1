/*
 * Declares the leave contract, with a presenter base typed on LeaveApi and a model that fetches
 * the leave parameters and submits a request.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.LeaveParamBean;

public interface LeaveContract extends BaseContract {

    abstract class LeavePresenter extends BasePresenter<ContractView, LeaveApi, BaseBean> {
    }

    interface LeaveApi extends BaseModel {

        /**
         * Takes no arguments and emits a LeaveParamBean.
         */
        Observable<LeaveParamBean> fetchLeaveParams();

        /**
         * Takes six Strings, with startTime, endTime and days given separately; nothing here
         * checks that days agrees with the two times.
         */
        Observable<BaseBean> submitLeave(String name,
                                String type,
                                String startTime,
                                String endTime,
                                String reason,
                                String days);
    }
}
