package com.torvalor.szhy.api;

import a.a.n;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;

public interface SuggestContract extends BaseContract {

    abstract class SuggestPresenter extends BasePresenter<ContractView, SuggestRepository, BaseBean> {
    }

    interface SuggestRepository extends BaseModel{

        /**
         * Sends the content together with a contact phone in one call.
         */
        n<BaseBean> confirm(String content, String phone);
    }
}
