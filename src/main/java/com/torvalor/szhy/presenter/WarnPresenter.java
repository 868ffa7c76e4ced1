/*
 * Commits a warning with attached files. The constructor binds the view and a new
 * WarnCommitSource. commitWarn shows loading, passes the address, coordinates, remark and File
 * array to the model's commitWarn, then subscribes the observer from getObserver to the stream,
 * debounced by 500 ms.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.WarnContract;
import com.torvalor.szhy.model.WarnCommitSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class WarnPresenter extends WarnContract.WarnPresenter {

    public WarnPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new WarnCommitSource();
    }

    /**
     * All files go out in one upload with the address, coordinates and remark; each call starts a
     * separate chain.
     */
    public void commitWarn(String address, String lngLat, String remark, File[] files) {
        view.showLoading();
        ((WarnContract.WarnApi)model).commitWarn(address, lngLat, remark, files).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
