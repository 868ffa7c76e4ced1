/*
 * Works through a phone change on one PhoneChangeSource model. sendCode, verifyOldPhone and
 * changePhone each show loading, call the matching PhoneContract.PhoneApi method and subscribe the
 * shared observer to the stream, debounced by 500 ms. The class keeps no step state. The order of
 * sending a code, checking the old phone and setting the new one is kept by the caller, not here.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.PhoneContract;
import com.torvalor.szhy.model.PhoneChangeSource;

import java.util.concurrent.TimeUnit;

/**
 * Sends a code, verifies the old phone and changes the phone; every result goes to the observer
 * from getObserver().
 */
public class PhonePresenter extends PhoneContract.PhonePresenter {

    public PhonePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new PhoneChangeSource();
    }

    public void sendCode(String phone) {
        view.showLoading();
        ((PhoneContract.PhoneApi)model).sendCode(phone).debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

    /**
     * Takes the phone before the code, the same order changePhone uses.
     */
    public void verifyOldPhone(String phone, String code) {
        view.showLoading();
        ((PhoneContract.PhoneApi)model).verifyOldPhone(phone, code).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Calls changePhone with the phone and code.
     */
    public void changePhone(String phone, String code) {
        view.showLoading();
        ((PhoneContract.PhoneApi)model).changePhone(phone, code).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
