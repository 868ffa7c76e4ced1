package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.WarnContract;
import com.torvalor.szhy.model.WarnCommitSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class UploadFilesPresenter extends WarnContract.WarnPresenter {

    public UploadFilesPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new WarnCommitSource();
    }

    /**
     * All files go out in one upload with the order id, type and content; each call starts a
     * separate chain.
     */
    public void uploadFiles(String orderId, String type, String content, File[] files) {
        view.showLoading();
        ((WarnContract.WarnApi)model).uploadFiles(orderId, type, content, files).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
