/*
 * Handles leave requests through LeaveSource: loading the leave types and submitting a leave. Both
 * show loading first and send results to one observer.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.LeaveContract;
import com.torvalor.szhy.model.LeaveSource;

import java.util.concurrent.TimeUnit;

public class LeavePresenter extends LeaveContract.LeavePresenter {

    public LeavePresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new LeaveSource();
    }

    /**
     * day is passed as given; it is not derived from startDate and endDate here.
     */
    public void submitLeave(String name, String type, String startDate, String endDate, String reason, String day) {
        // All six arguments are Strings passed by position, so swapping startDate and endDate
        // still compiles.
        view.showLoading();
        ((LeaveContract.LeaveApi)model).submitLeave(name, type, startDate, endDate, reason, day).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

    /**
     * This request has no debounce, so its result goes straight to the observer.
     */
    public void loadLeaveParams() {
        view.showLoading();
        ((LeaveContract.LeaveApi)model).fetchLeaveParams().subscribe(getObserver());
    }

}
