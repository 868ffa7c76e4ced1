/*
 * Declares the phone contract, with a presenter base typed on PhoneApi and a model that sends a
 * code, verifies the old phone and changes the phone.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.ChangeOldPhoneBean;
import com.torvalor.szhy.bean.SendCodeBean;

public interface PhoneContract extends BaseContract {

    abstract class PhonePresenter extends BasePresenter<ContractView, PhoneApi, BaseBean> {
    }

    /**
     * All three calls take a phone. changePhone and verifyOldPhone also take a code.
     */
    interface PhoneApi extends BaseModel {

        /**
         * Takes the phone alone and emits a SendCodeBean.
         */
        Observable<SendCodeBean> sendCode(String phone);

        /**
         * Emits a ChangeOldPhoneBean, whereas changePhone emits a plain BaseBean.
         */
        Observable<ChangeOldPhoneBean> verifyOldPhone(String phone, String code);

        Observable<BaseBean> changePhone(String phone, String code);
    }
}
