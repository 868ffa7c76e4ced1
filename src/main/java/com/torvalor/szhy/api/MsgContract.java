/*
 * Declares the message contract, with a presenter base typed on MsgApi and a model that loads
 * messages one page at a time.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.MsgBean;

public interface MsgContract extends BaseContract {

    /**
     * Has no members; a subclass keeps track of which page string to pass next.
     */
    abstract class MsgPresenter extends BasePresenter<ContractView, MsgApi, BaseBean> {
    }

    interface MsgApi extends BaseModel {
        /**
         * Messages are fetched one page at a time.
         */
        Observable<MsgBean> fetchMessages(String page);
    }
}
