package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;

public interface RescueContract extends BaseContract {

    abstract class RescuePresenter extends BasePresenter<ContractView, RescueApi, BaseBean> {
    }

    interface RescueApi extends BaseModel {

        /**
         * Posts a status for one task, with a free-text remark.
         */
        Observable<BaseBean> submitAction(String taskId, String status, String remark);
    }
}
