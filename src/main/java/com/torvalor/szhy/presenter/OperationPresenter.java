/*
 * Changes an order's state. The constructor binds the view and a new OperationSource.
 * changeOrderState shows loading, calls OperationContract.OperationApi on that model and
 * subscribes the observer from getObserver to the result, debounced by 500 ms.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.OperationContract;
import com.torvalor.szhy.model.OperationSource;

import java.util.concurrent.TimeUnit;

public class OperationPresenter extends OperationContract.OperationPresenter {

    public OperationPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new OperationSource();
    }

    /**
     * Arguments go to changeOrderState in the order id, doId, state; all are Strings, so a
     * swapped order still compiles.
     */
    public void changeOrderState(String id, String doId, String state){
        // The debounce sits on this call's own stream, so two quick calls still send two requests.
        view.showLoading();
        ((OperationContract.OperationApi)model).changeOrderState(id, doId, state)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

}
