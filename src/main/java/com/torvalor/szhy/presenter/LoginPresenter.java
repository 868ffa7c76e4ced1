/*
 * Starts a login request for the bound view. The constructor pairs the view with a new
 * LoginSource. login casts that model to LoginContract.LoginApi, debounces the returned stream by
 * 500 ms and subscribes the observer from getObserver, which receives the result.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.LoginContract;
import com.torvalor.szhy.model.LoginSource;

import java.util.concurrent.TimeUnit;

public class LoginPresenter extends LoginContract.LoginPresenter {

    public LoginPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new LoginSource();
    }

    /**
     * Phone, password, userType and loginType go to login in this order; all are Strings, so swapped arguments
     * still compile.
     */
    public void login(String phone, String password, String userType, String loginType) {
        // Loading is shown before the request is built, and nothing in this class hides it again.
        view.showLoading();
        ((LoginContract.LoginApi) model).login(phone, password, userType, loginType).debounce(500, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
