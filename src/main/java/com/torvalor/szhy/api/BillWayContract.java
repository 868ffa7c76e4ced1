/*
 * Declares the bill-way contract, with a presenter base typed on BillWayApi and a model filtered
 * by date only.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BillWayBean;

public interface BillWayContract extends BaseContract {

    abstract class BillWayPresenter extends BasePresenter<ContractView, BillWayApi, BaseBean> {
    }

    interface BillWayApi extends BaseModel {
        /**
         * Takes only a date, unlike BillContract.fetchBills, which also takes a page.
         */
        Observable<BillWayBean> fetchBillWays(String date);
    }
}
