package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.UpdateContract;
import com.torvalor.szhy.model.UpdateSource;

import java.util.concurrent.TimeUnit;

public class PlanPresenter extends UpdateContract.UpdatePresenter {

    public PlanPresenter(BaseContract.ContractView contractView) {
        this.view = contractView;
        this.model = new UpdateSource();
    }

    /**
     * Leaves view unset; reload never calls view directly.
     */
    public PlanPresenter(){
        this.model = new UpdateSource();
    }

    /**
     * The argument is always "2".
     */
    public void reload() {
        ((UpdateContract.UpdateApi)model).checkUpdate2("2")
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

}
