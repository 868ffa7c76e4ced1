/*
 * Drives the password form through PasswordSource: query requests a code for a phone, and submit
 * posts the form with a code. Both show loading first and report to one observer.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.PasswordContract;
import com.torvalor.szhy.model.PasswordSource;

import java.util.concurrent.TimeUnit;

public class ChangePasswordPresenter extends PasswordContract.PasswordPresenter {

    public ChangePasswordPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new PasswordSource();
    }

    /**
     * Requests a form code for the phone after showing loading.
     */
    public void query(String phone) {
        // phone is sent as given; no format check happens here.
        view.showLoading();
        ((PasswordContract.PasswordApi)model).sendFormCode(phone).debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

    /**
     * password and oldPassword are passed to submitForm unchanged; they are not compared here.
     */
    public void submit(String type, String uType, String password, String phone, String oldPassword, String code) {
        // type and uType are both Strings passed by position, so swapping them still compiles.
        view.showLoading();
        ((PasswordContract.PasswordApi)model).submitForm(type, uType, password, phone, oldPassword, code).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
