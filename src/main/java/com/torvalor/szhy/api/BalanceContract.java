/*
 * Declares the balance contract, with a presenter base typed on BalanceApi and a one-call model
 * that emits a MyBalanceBean.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.MyBalanceBean;

public interface BalanceContract extends BaseContract {

    abstract class BalancePresenter extends BasePresenter<ContractView, BalanceApi, BaseBean> {
    }

    interface BalanceApi extends BaseModel {
        /**
         * Takes no arguments, so the caller has no page or filter to pass.
         */
        Observable<MyBalanceBean> fetchBalance();
    }
}
