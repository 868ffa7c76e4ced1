package com.torvalor.szhy.api;

import a.a.n;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.TaskBean;

public interface TaskContract extends BaseContract {

    abstract class TaskPresenter extends BasePresenter<ContractView, TaskApi, BaseBean> {
    }

    interface TaskApi extends BaseModel {

        /**
         * The time and page filters are both Strings.
         */
        n<TaskBean> fetchTasks(String time, String page);
    }
}
