package com.torvalor.szhy.api;

import a.a.n;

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

        n<SexBean> fetchSex(String driverId);

        /**
         * Unlike fetchSex, changeSex takes no driverId.
         */
        n<BaseBean> changeSex(String sex);

        /**
         * Uploads a single image File.
         */
        n<ChangeHPBean> changeHeadPortrait(File file);
    }
}
