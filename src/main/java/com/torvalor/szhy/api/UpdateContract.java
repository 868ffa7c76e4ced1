/*
 * Declares the update contract, with a presenter base typed on UpdateApi and a model holding one
 * update check keyed by userType.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.CheckUpdateBean;

public interface UpdateContract extends BaseContract {

    /**
     * Has no members; a subclass acts on the CheckUpdateBean that checkUpdate emits.
     */
    abstract class UpdatePresenter extends BasePresenter<ContractView, UpdateApi, BaseBean> {
    }

    interface UpdateApi extends BaseModel {

        /**
         * The userType is the only input.
         */
        Observable<CheckUpdateBean> checkUpdate(String userType);
    }
}
