/*
 * Declares the registration contract: a memberless presenter base bound to ContractView,
 * AuthRepository and BaseBean, and a repository with two Observable calls. register takes a code
 * as well as the phone that sendRegisterCode takes, but nothing here forces one call before the
 * other.
 */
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
     * Has no members of its own, so a concrete subclass is needed to supply the behaviour.
     */
    abstract class AuthPresenter extends BasePresenter<ContractView, AuthRepository, BaseBean> {
    }

    interface AuthRepository extends BaseModel {

        Observable<SendCodeBean> sendRegisterCode(String phone);

        /**
         * sendRegisterCode takes the phone alone, while register also takes the code, password,
         * type and userType.
         */
        Observable<RegisterBean> register(String phone,
                                  String code,
                                  String password,
                                  String type,
                                  String userType);
    }
}
