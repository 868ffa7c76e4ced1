/*
 * Declares the suggestion contract, with a presenter base typed on SuggestRepository and a model
 * holding one confirm call.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;

public interface SuggestContract extends BaseContract {

    /**
     * Has no members; a subclass reads the BaseBean that confirm emits.
     */
    abstract class SuggestPresenter extends BasePresenter<ContractView, SuggestRepository, BaseBean> {
    }

    interface SuggestRepository extends BaseModel{

        /**
         * Sends the title together with the content in one call.
         */
        Observable<BaseBean> confirm(String title, String content);
    }
}
