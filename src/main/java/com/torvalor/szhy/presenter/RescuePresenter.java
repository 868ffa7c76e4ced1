/*
 * Submits a rescue request. The constructor binds the view and a new RescueSource. save shows
 * loading, passes the address, coordinate string and remark to submitAction and subscribes the
 * observer from getObserver.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.RescueContract;
import com.torvalor.szhy.model.RescueSource;

import java.util.concurrent.TimeUnit;

public class RescuePresenter extends RescueContract.RescuePresenter {

    public RescuePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new RescueSource();
    }

    /**
     * Sends address, lngLat and remark to submitAction; each call builds its own chain, so debounce
     * never merges two saves.
     */
    public void save(String address, String lngLat, String remark) {
        // lngLat goes on as one String, with no parsing or checks here.
        view.showLoading();
        ((RescueContract.RescueApi)model).submitAction(address, lngLat, remark).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
