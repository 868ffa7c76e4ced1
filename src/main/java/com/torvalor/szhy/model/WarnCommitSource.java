/*
 * Submits a warning with location, remark and any number of images as one multipart request. The
 * three text fields are signed in a TreeMap and converted to RequestBody parts, and each file
 * becomes its own part. Both go to commitWarn, with work on the IO pool and results on the main
 * thread.
 */
package com.torvalor.szhy.model;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.api.WarnContract;
import com.torvalor.szhy.net.ParamConverter;
import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WarnCommitSource implements WarnContract.WarnApi {
    @Override
    public Observable<BaseBean> commitWarn(String address, String lngLat, String remark, File[] files) {
        Map<String, String> params = new TreeMap<>();
        params.put("address", address);
        params.put("lng_lat", lngLat);
        params.put("remark", remark);
        SignUtils.addSign(params);

        Map<String, RequestBody> convertedParams = new LinkedHashMap<>();
        // Conversion follows signing, so every entry addSign added becomes a text part alongside
        // the three fields.
        for (String key : params.keySet()) {
            convertedParams.put(key, ParamConverter.convert(params.get(key)));
        }
        // There is one part per file, in array order. An empty array sends only the text parts,
        // while a null array throws NullPointerException on files.length.
        List<MultipartBody.Part> fileParts = new ArrayList<>(files.length);
        for (File file : files) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every file uses the same form name img[], so the parts differ only by filename and
            // content.
            MultipartBody.Part part = MultipartBody.Part.createFormData("img[]", file.getName(), requestFile);
            fileParts.add(part);
        }
        return RetrofitClient.getApiService().commitWarn(convertedParams, fileParts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
