/*
 * Declares the login contract, with a presenter base typed on LoginApi and a model holding one
 * login call that emits a LoginBean.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.LoginBean;

public interface LoginContract extends BaseContract {

    /**
     * Has no members; a subclass supplies the four login values.
     */
    abstract class LoginPresenter extends BasePresenter<ContractView, LoginApi, BaseBean> {
    }

    interface LoginApi extends BaseModel {

        /**
         * Takes the phone, password, userType and loginType in a single call.
         */
        Observable<LoginBean> login(String phone, String password, String userType, String loginType);
    }
}
