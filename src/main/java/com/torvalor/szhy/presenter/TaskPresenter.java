/*
 * Loads a page of tasks of one type. The constructor binds the view and a new TaskSource, and
 * loadTasks calls TaskContract.TaskApi.fetchTasks with type and page, debounces by 500 ms and
 * subscribes the observer from getObserver.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.TaskContract;
import com.torvalor.szhy.model.TaskSource;

import java.util.concurrent.TimeUnit;

public class TaskPresenter extends TaskContract.TaskPresenter {

    public TaskPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new TaskSource();
    }

    /**
     * Passes type and page to fetchTasks without showing a loading indicator first.
     */
    public void loadTasks(String type, String page) {
        ((TaskContract.TaskApi)model).fetchTasks(type, page).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
