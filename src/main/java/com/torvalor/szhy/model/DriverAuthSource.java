/*
 * Submits driver verification as one multipart request. The name, ID number and city are signed in
 * a TreeMap. Four image files and then the signed text fields are placed, in that order, into a
 * LinkedHashMap of RequestBody parts handed to driverComplete. Work runs on the IO pool, and
 * results arrive on the main thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.api.DriverAuthContract;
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
import okhttp3.RequestBody;

public class DriverAuthSource implements DriverAuthContract.DriverAuthApi {
    @Override
    public Observable<BaseBean> submitImages(String name, String idNumber, File idImg, File rIdImg, File lImg, File tImg, String city) {
        // The signed text keys sort as city, id_number, name, which is also the order they are
        // appended after the four images.
        Map<String, String> params = new TreeMap<>();
        params.put("name", name);
        params.put("id_number", idNumber);
        params.put("city", city);
        SignUtils.addSign(params);
        // All four files must be non-null, because each getName() call dereferences its file; a
        // missing image throws NullPointerException before the request exists.
        Map<String, RequestBody> prams = new LinkedHashMap<>();
        // Each key carries the filename so the part is sent as a file upload
        String idKey = "id_img\";filename=\"" + idImg.getName();
        prams.put(idKey, ParamConverter.convert(idImg));
        String rIdKey = "r_id_img\";filename=\"" + rIdImg.getName();
        prams.put(rIdKey, ParamConverter.convert(rIdImg));
        String lKey = "license_img\";filename=\"" + lImg.getName();
        prams.put(lKey, ParamConverter.convert(lImg));
        String tKey = "through_img\";filename=\"" + tImg.getName();
        prams.put(tKey, ParamConverter.convert(tImg));
        // The copy runs after addSign, so every entry it added also becomes a text part.
        for (String key : params.keySet()) {
            prams.put(key, ParamConverter.convert(params.get(key)));
        }
        return RetrofitClient.getApiService().driverComplete(prams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
