package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.PhoneContract;
import com.torvalor.szhy.model.PhoneChangeSource;

import java.util.concurrent.TimeUnit;

/**
 * Sends a code, verifies the old phone and changes the phone; every result goes to the observer
 * from getObserver().
 */
public class AccountPresenter extends PhoneContract.PhonePresenter {

    public AccountPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new PhoneChangeSource();
    }

    public void sendCode(String phone) {
        view.showLoading();
        ((PhoneContract.PhoneApi)model).sendCode2(phone).debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

    public void login(String phone, String code) {
        view.showLoading();
        ((PhoneContract.PhoneApi)model).verifyOldPhone(phone, code).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Calls changePhone2 with the phone and code, not a registration request.
     */
    public void register(String phone, String code) {
        view.showLoading();
        ((PhoneContract.PhoneApi)model).changePhone2(phone, code).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
