/*
 * Sends a customer-service question through CustomSource and hands the answer to the shared
 * observer. The question text is forwarded as given, so an empty string still starts a request.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.CustomContract;
import com.torvalor.szhy.model.CustomSource;

import java.util.concurrent.TimeUnit;

public class CustomPresenter extends CustomContract.CustomPresenter {

    public CustomPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new CustomSource();
    }

    /**
     * Loads the answer to question after showing loading; a completed source releases the
     * debounced item without delay.
     */
    public void load(String question) {
        view.showLoading();
        ((CustomContract.CustomApi)model).fetchCustom(question)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

}
