package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.ChangeHPBean;
import com.torvalor.szhy.bean.SexBean;
import com.torvalor.szhy.mvp.contract.ProfileContract;
import com.torvalor.szhy.net.ParamConverter;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import a.a.i.a_2;
import a.a.n;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileSource implements ProfileContract.ProfileApi {
    @Override
    public n<ChangeHPBean> changeHeadPortrait(File headPortrait) {
        // No fields of its own; the text parts are just whatever SignUtils.addSign adds, converted
        // one by one.
        Map<String, String> params = new TreeMap<>();
        SignUtils.addSign(params);
        Map<String, RequestBody> convertedParams = new HashMap<>();
        for (String key : params.keySet()) {
            convertedParams.put(key, ParamConverter.convert(params.get(key)));
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), headPortrait);
        // The image goes in its own part named "photo", outside convertedParams, rather than
        // through the filename-in-key form CarRemoteSource uses.
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", headPortrait.getName(), requestFile);
        return RetrofitClient.getApiService().changeImg(convertedParams, part)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }

    /**
     * Sends the name field to changName; the sex field goes through fetchSex to changSex.
     */
    @Override
    public n<BaseBean> changeSex(String name) {
        Map<String, String> params = new TreeMap<>();
        params.put("name", name);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().changName(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }

    @Override
    public n<SexBean> fetchSex(String sex) {
        Map<String, String> params = new TreeMap<>();
        params.put("sex", sex);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().changSex(params)
                .subscribeOn(a_2.b())
                .observeOn(a.a.a.b.a_2.a());
    }
}
