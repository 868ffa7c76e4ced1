/*
 * Fetches car parameter data (CarParamBean) and submits a new car as a multipart request. addCar
 * first collects six text fields in a TreeMap and signs it. It then puts the image part and a copy
 * of every signed entry, in key order, into a LinkedHashMap of RequestBody parts, which keeps that
 * insertion order for carComplete. Both calls subscribe on the IO pool and observe on the main
 * thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.CarParamBean;
import com.torvalor.szhy.api.CarContract;
import com.torvalor.szhy.net.ParamConverter;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class CarRemoteSource implements CarContract.CarApi {
    @Override
    public Observable<CarParamBean> getCarParam() {
        // This is a HashMap, so unlike the TreeMap in addCar it gives no key ordering; it holds
        // only what addSign adds.
        Map<String,String> params = new HashMap<>();
        SignUtils.addSign(params);
        return RetrofitClient.getApiService().carCompleteParam(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> addCar(String param1, String param2, String param3,
                                String param4, String param5, File file,String params6) {
        // param1 to param5 and params6 go under brand, type, model, weight, formate and code. The
        // TreeMap iterates them as brand, code, formate, model, type, weight, with any entries
        // addSign adds in their sorted place.
        Map<String,String> params = new TreeMap<>();
        params.put("brand",param1);
        params.put("type",param2);
        params.put("model",param3);
        params.put("weight",param4);
        params.put("formate",param5);
        params.put("code",params6);
        SignUtils.addSign(params);

        // The image part is inserted first, so it comes before the text fields in this
        // LinkedHashMap. If file is null, file.getName() throws NullPointerException before any
        // request is built.
        Map<String, RequestBody> prams = new LinkedHashMap<>();
        // The key carries the filename so the part is sent as a file upload
        String key = "img\";filename=\""+file.getName();
        prams.put(key, ParamConverter.convert(file));
        // Every signed entry, including those addSign added, becomes a text part, so the parts
        // carry the values as they stood when signed.
        for (String k : params.keySet()) {
            prams.put(k, ParamConverter.convert(params.get(k)));
        }
        return RetrofitClient.getApiService().carComplete(prams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
