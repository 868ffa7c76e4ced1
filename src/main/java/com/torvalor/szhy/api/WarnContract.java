package com.torvalor.szhy.api;

import io.reactivex.Observable;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseModel;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;

import java.io.File;

public interface WarnContract extends BaseContract {

    abstract class WarnPresenter extends BasePresenter<ContractView, WarnApi, BaseBean> {
    }

    interface WarnApi extends BaseModel {
        /**
         * Uploads all files in one call, together with the address, lngLat and remark.
         */
        Observable<BaseBean> commitWarn(String address, String lngLat, String remark, File[] files);
    }
}
