package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.CustomContract;
import com.torvalor.szhy.model.CustomSource;

import java.util.concurrent.TimeUnit;

public class ListPresenter extends CustomContract.CustomPresenter {

    public ListPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new CustomSource();
    }

    /**
     * Loads custom entries for setId after showing loading; a completed source releases the
     * debounced item without delay.
     */
    public void load(String setId) {
        view.showLoading();
        ((CustomContract.CustomApi)model).fetchCustom(setId)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

}
