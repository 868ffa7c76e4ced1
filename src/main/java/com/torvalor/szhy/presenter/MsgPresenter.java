/*
 * Fetches one page of messages. The constructor binds the view and a new MsgSource, and
 * loadMessages casts that model to MsgContract.MsgApi, debounces the stream by 500 ms and
 * subscribes the observer from getObserver.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.MsgContract;
import com.torvalor.szhy.model.MsgSource;

import java.util.concurrent.TimeUnit;

public class MsgPresenter extends MsgContract.MsgPresenter {

    public MsgPresenter(BaseContract.ContractView contractView) {
        view = contractView;
        model = new MsgSource();
    }

    /**
     * Shows no loading indicator; page goes to fetchMessages unchanged.
     */
    public void loadMessages(String page) {
        ((MsgContract.MsgApi)model).fetchMessages(page)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(getObserver());
    }

}
