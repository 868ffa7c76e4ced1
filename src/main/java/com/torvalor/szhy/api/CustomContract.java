/*
 * Declares the custom contract, with a presenter base typed on CustomApi and a model holding a
 * single question-based lookup.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.CustomBean;

public interface CustomContract extends BaseContract {

    /**
     * Has no members; a subclass decides what to do with the CustomBean that fetchCustom emits.
     */
    abstract class CustomPresenter extends BasePresenter<ContractView, CustomApi, BaseBean> {
    }

    interface CustomApi extends BaseModel {
        /**
         * Looks up by question and returns a CustomBean.
         */
        Observable<CustomBean> fetchCustom(String question);
    }
}
