package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.PasswordContract;
import com.torvalor.szhy.model.PasswordSource;

import java.util.concurrent.TimeUnit;

public class ProfilePresenter extends PasswordContract.PasswordPresenter {

    public ProfilePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new PasswordSource();
    }

    /**
     * Requests a form code for the phone after showing loading.
     */
    public void query(String phone) {
        view.showLoading();
        ((PasswordContract.PasswordApi)model).sendFormCode(phone).debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

    /**
     * password and repeatPassword are passed to submitForm unchanged; they are not compared here.
     */
    public void submit(String phone, String code, String password, String repeatPassword, String name, String type) {
        view.showLoading();
        ((PasswordContract.PasswordApi)model).submitForm(phone, code, password, repeatPassword, name, type).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
