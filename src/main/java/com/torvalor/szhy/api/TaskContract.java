/*
 * Declares the task contract, with a presenter base typed on TaskApi and a model that loads tasks
 * by type and page.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.TaskBean;

public interface TaskContract extends BaseContract {

    /**
     * Has no members; a subclass advances the page string between calls.
     */
    abstract class TaskPresenter extends BasePresenter<ContractView, TaskApi, BaseBean> {
    }

    interface TaskApi extends BaseModel {

        /**
         * The type and page filters are both Strings.
         */
        Observable<TaskBean> fetchTasks(String type, String page);
    }
}
