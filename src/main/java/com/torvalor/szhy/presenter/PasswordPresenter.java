package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.OperationContract;
import com.torvalor.szhy.model.OperationSource;

import java.util.concurrent.TimeUnit;

public class PasswordPresenter extends OperationContract.OperationPresenter {

    public PasswordPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new OperationSource();
    }

    /**
     * Arguments go to fetchOperation in the order partyId, doId, orderId; all are Strings, so a
     * swapped order still compiles.
     */
    public void update(String partyId, String doId, String orderId){
        view.showLoading();
        ((OperationContract.OperationApi)model).fetchOperation(partyId, doId, orderId)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

}
