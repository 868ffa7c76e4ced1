package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.OperationBean;

public interface OperationContract extends BaseContract {

    abstract class OperationPresenter extends BasePresenter<ContractView, OperationApi, BaseBean> {
    }

    interface OperationApi extends BaseModel {
        /**
         * The page number is passed as a String, like the other filters.
         */
        Observable<OperationBean> fetchOperation(String taskId, String status,String page);
    }
}
