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

        Observable<TaskBean> fetchTask();

        /**
         * loadCount is sent as a String.
         */
        Observable<BaseBean> acceptTask(String taskId, String loadCount);

        /**
         * fetchTaskOperation pages with a String page, as OperationContract does.
         */
        Observable<OperationBean> fetchTaskOperation(String taskId, String status,String page);
    }
}
