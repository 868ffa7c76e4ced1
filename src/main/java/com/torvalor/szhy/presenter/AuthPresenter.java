/*
 * Connects the view to AuthRepositoryImpl. The constructor stores the view and creates the
 * repository, and each action shows the view's loading state, starts the request and subscribes
 * the inherited getObserver() to its result.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.AuthContract;
import com.torvalor.szhy.model.AuthRepositoryImpl;

import java.util.concurrent.TimeUnit;

public class AuthPresenter extends AuthContract.AuthPresenter {

    public AuthPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new AuthRepositoryImpl();
    }

    /**
     * The phone goes to sendRegisterCode, which signs it under the "phone" key.
     */
    public void sendCode(String phone) {
        view.showLoading();
        ((AuthContract.AuthRepository)model).sendRegisterCode(phone).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    public void register(String phone, String code, String password, String type, String userType) {
        view.showLoading();
        ((AuthContract.AuthRepository)model).register(phone, code, password, type, userType).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
