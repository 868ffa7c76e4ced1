/*
 * Connects the view to UpdateRepositoryImpl. checkUpdate requests version info with the user type
 * fixed to "2", debounces the result by 500 ms and subscribes the inherited getObserver().
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.VersionContract;
import com.torvalor.szhy.model.UpdateRepositoryImpl;

import java.util.concurrent.TimeUnit;

public class UpdatePresenter extends VersionContract.VersionPresenter {

    public UpdatePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new UpdateRepositoryImpl();
    }

    public void checkUpdate() {
        ((VersionContract.UpdateRepository) model).checkVersion("2")
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

}
