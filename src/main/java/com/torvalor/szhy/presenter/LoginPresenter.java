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
     * The four names and phones go to login2 in this order; all are Strings, so swapped arguments
     * still compile.
     */
    public void login(String acceptName, String acceptPhone, String serverName, String serverPhone) {
        view.showLoading();
        ((LoginContract.LoginApi) model).login2(acceptName, acceptPhone, serverName, serverPhone).debounce(500, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
