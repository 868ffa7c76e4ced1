/*
 * Binds a view to a BalanceSource and fetches the balance, sending the result to the observer from
 * getObserver(). The constructor sets view and model, which loadBalance needs, and loadBalance
 * casts model to BalanceApi on each call.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.BalanceContract;
import com.torvalor.szhy.model.BalanceSource;

import java.util.concurrent.TimeUnit;

public class BalancePresenter extends BalanceContract.BalancePresenter {

    public BalancePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new BalanceSource();
    }

    /**
     * Shows loading, then fetches the balance; a completed source releases the debounced response
     * at once.
     */
    public void loadBalance() {
        view.showLoading();
        ((BalanceContract.BalanceApi)model).fetchBalance().debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
