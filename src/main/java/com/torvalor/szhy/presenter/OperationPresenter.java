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
     * Arguments go to fetchOperation in the order partyId, doId, orderId; all are Strings, so a
     * swapped order still compiles.
     */
    public void changeOrderState(String partyId, String doId, String orderId){
        view.showLoading();
        ((OperationContract.OperationApi)model).fetchOperation(partyId, doId, orderId)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

}
