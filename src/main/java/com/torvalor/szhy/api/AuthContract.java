package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.RegisterBean;
import com.torvalor.szhy.bean.SendCodeBean;

public interface AuthContract extends BaseContract {

    /**
     * Here the model type is named AuthRepository rather than an Api.
     */
    abstract class AuthPresenter extends BasePresenter<ContractView, AuthRepository, BaseBean> {
    }

    interface AuthRepository extends BaseModel {

        Observable<SendCodeBean> sendRegisterCode(String iccard);

        /**
         * sendRegisterCode takes iccard, while register2 takes driverId and identify as separate
         * inputs.
         */
        Observable<RegisterBean> register2(String driverId,
                                  String code,
                                  String password,
                                  String driverName,
                                  String identify);
    }
}
