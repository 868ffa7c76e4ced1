/*
 * Updates profile fields through ProfileSource: the avatar file, the name and the sex each get
 * their own request. Each shows loading, is debounced 500 ms and reports to the same observer.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.ProfileContract;
import com.torvalor.szhy.model.ProfileSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ChangeProfilePresenter extends ProfileContract.ProfilePresenter {

    public ChangeProfilePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new ProfileSource();
    }

    /**
     * Sends the file to changeHeadPortrait.
     */
    public void uploadAvatar(File avatar) {
        // No null or existence check is made on avatar before the request.
        view.showLoading();
        ((ProfileContract.ProfileApi)model).changeHeadPortrait(avatar).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Sends name to changeName; no file is uploaded.
     */
    public void changeName(String name) {
        view.showLoading();
        ((ProfileContract.ProfileApi)model).changeName(name).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Sends sex to changeSex; nothing is removed here.
     */
    public void changeSex(String sex) {
        // sex is sent as a String, while DriverInfoBean.getSex returns an int.
        view.showLoading();
        ((ProfileContract.ProfileApi)model).changeSex(sex).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
