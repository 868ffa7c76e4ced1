/*
 * Runs the update check on a new UpdateSource. checkUpdate calls
 * UpdateContract.UpdateApi.checkUpdate with a fixed argument, debounces by 500 ms and subscribes
 * the observer from getObserver. The two constructors differ only in whether a view is bound.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.UpdateContract;
import com.torvalor.szhy.model.UpdateSource;

import java.util.concurrent.TimeUnit;

public class UpdateCheckPresenter extends UpdateContract.UpdatePresenter {

    public UpdateCheckPresenter(BaseContract.ContractView contractView) {
        this.view = contractView;
        this.model = new UpdateSource();
    }

    /**
     * Leaves view unset; checkUpdate never calls view directly.
     */
    public UpdateCheckPresenter(){
        this.model = new UpdateSource();
    }

    /**
     * The argument is always "2".
     */
    public void checkUpdate() {
        ((UpdateContract.UpdateApi)model).checkUpdate("2")
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

}
