/*
 * Updates profile data: a head portrait as a multipart upload, a name, and a sex. The portrait
 * call signs an otherwise empty map, turns each signed entry into a RequestBody text part, and
 * sends them with a separate file part. The other two send a single signed field. All subscribe on
 * the IO pool and observe on the main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.ChangeHPBean;
import com.torvalor.szhy.bean.SexBean;
import com.torvalor.szhy.api.ProfileContract;
import com.torvalor.szhy.net.ParamConverter;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileSource implements ProfileContract.ProfileApi {
    @Override
    public Observable<ChangeHPBean> changeHeadPortrait(File headPortrait) {
        Map<String, String> params = new TreeMap<>();
        SignUtils.addSign(params);
        // Text parts are converted after signing, so each entry addSign added becomes its own
        // part.
        Map<String, RequestBody> convertedParams = new LinkedHashMap<>();
        for (String key : params.keySet()) {
            convertedParams.put(key, ParamConverter.convert(params.get(key)));
        }
        // The body is typed multipart/form-data, and OkHttp reads headPortrait when the request is
        // written, not at this line.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), headPortrait);
        // createFormData gives the part the form name photo and the file's own name as the
        // filename, so the filename is not embedded in a map key as in CarRemoteSource.
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", headPortrait.getName(), requestFile);
        return RetrofitClient.getApiService().changeImg(convertedParams, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the name field to NetApi.changeName; the sex field goes through changeSex likewise.
     */
    @Override
    public Observable<BaseBean> changeName(String name) {
        Map<String, String> params = new TreeMap<>();
        params.put("name", name);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().changeName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SexBean> changeSex(String sex) {
        // sex is sent as the given String; this method does no mapping or validation of the value.
        Map<String, String> params = new TreeMap<>();
        params.put("sex", sex);
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().changeSex(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
