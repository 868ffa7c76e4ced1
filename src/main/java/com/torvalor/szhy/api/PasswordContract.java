/*
 * Declares the password contract: a presenter base typed on PasswordApi, and a model that sends a
 * form code and submits a form carrying six Strings, including the phone and a code.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.SendCodeBean;

public interface PasswordContract extends BaseContract {

    abstract class PasswordPresenter extends BasePresenter<ContractView, PasswordApi, BaseBean> {
    }

    interface PasswordApi extends BaseModel {

        /**
         * Takes the phone and emits a SendCodeBean.
         */
        Observable<SendCodeBean> sendFormCode(String phone);

        /**
         * Password and oldPassword go as separate values, and nothing in this interface compares
         * them.
         */
        Observable<BaseBean> submitForm(String type,
                               String uType,
                               String password,
                               String phone,
                               String oldPassword,
                               String code);
    }
}
