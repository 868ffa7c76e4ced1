/*
 * Declares the profile contract, with a presenter base typed on ProfileApi and a model that
 * changes the sex, the name and the head-portrait image.
 */
package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.ChangeHPBean;
import com.torvalor.szhy.bean.SexBean;

import java.io.File;

public interface ProfileContract extends BaseContract {

    abstract class ProfilePresenter extends BasePresenter<ContractView, ProfileApi, BaseBean> {
    }

    interface ProfileApi extends BaseModel {

        /**
         * Takes the sex as a String and emits a SexBean.
         */
        Observable<SexBean> changeSex(String sex);

        /**
         * Unlike changeSex, changeName answers with a plain BaseBean.
         */
        Observable<BaseBean> changeName(String name);

        /**
         * The only call here that takes a File; it emits a ChangeHPBean.
         */
        Observable<ChangeHPBean> changeHeadPortrait(File file);
    }
}
