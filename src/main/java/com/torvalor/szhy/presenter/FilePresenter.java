package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.ProfileContract;
import com.torvalor.szhy.model.ProfileSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class FilePresenter extends ProfileContract.ProfilePresenter {

    public FilePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new ProfileSource();
    }

    /**
     * Sends the file to changeHeadPortrait.
     */
    public void uploadAvatar(File avatar) {
        view.showLoading();
        ((ProfileContract.ProfileApi)model).changeHeadPortrait(avatar).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Sends sex to changeSex; no file is uploaded.
     */
    public void uploadPhoto(String sex) {
        view.showLoading();
        ((ProfileContract.ProfileApi)model).changeSex(sex).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * Sends code to fetchSex; nothing is removed here.
     */
    public void removeItem(String code) {
        view.showLoading();
        ((ProfileContract.ProfileApi)model).fetchSex(code).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
