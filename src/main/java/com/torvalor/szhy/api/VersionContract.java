/*
 * Declares the version contract, with a presenter base typed on UpdateRepository and a model
 * holding one version check.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.CheckUpdateBean;

public interface VersionContract extends BaseContract{

    abstract class VersionPresenter extends BasePresenter<ContractView, UpdateRepository, BaseBean>{
    }

    interface UpdateRepository extends BaseModel{
        /**
         * Same shape as UpdateContract.checkUpdate: a userType goes in and a CheckUpdateBean comes
         * out.
         */
        Observable<CheckUpdateBean> checkVersion(String userType);
    }
}
