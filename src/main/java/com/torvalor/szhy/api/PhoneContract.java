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
     * All three calls take driverId. changePhone2 and verifyOldPhone also take a phone.
     */
    interface PhoneApi extends BaseModel {

        Observable<SendCodeBean> sendCode2(String driverId);

        Observable<ChangeOldPhoneBean> verifyOldPhone(String driverId, String phone);

        Observable<BaseBean> changePhone2(String driverId, String phone);
    }
}
