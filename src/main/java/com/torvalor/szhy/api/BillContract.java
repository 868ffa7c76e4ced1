/*
 * Declares the bill contract: a presenter base typed on BillApi, and a model that loads bills
 * filtered by page and date.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BillBean;

public interface BillContract extends BaseContract {

    /**
     * Has no members; a subclass supplies how the page and date reach fetchBills.
     */
    abstract class BillPresenter extends BasePresenter<ContractView, BillApi, BaseBean> {
    }

    interface BillApi extends BaseModel {
        /**
         * Bills for one page and date, both passed as Strings.
         */
        Observable<BillBean> fetchBills(String page, String date);
    }
}
