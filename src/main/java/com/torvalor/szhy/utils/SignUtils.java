/*
 * Signs a request parameter map in place. It adds the current Unix time in seconds and the stored
 * token, then drops every entry whose value is empty. It concatenates the remaining values in the
 * map's iteration order, appends a fixed suffix and stores Md5Utils.md5 of that string under
 * "sign".
 */
package com.torvalor.szhy.utils;

import com.orhanobut.logger.Logger;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class SignUtils {

    // 拼接非空参数值并追加后缀后签名，空值参数被移除
    public static void addSign(Map<String,String> params){
        params.put("time",(System.currentTimeMillis()/1000)+"");
        params.put("token", SpUtils.getString("token"));
        // Logs only whether a token exists, masking its value.
        Logger.d("token:"+(TextUtils.isEmpty(params.get("token")) ? "" : "***"));
        Iterator<String> iterator = params.keySet().iterator();
        StringBuffer sb = new StringBuffer();
        ArrayList<String> arrayList = new ArrayList<>();
        while (iterator.hasNext()){
            String key = iterator.next();
            String value = params.get(key);
            if(!TextUtils.isEmpty(value)){
                // Only values are joined, with no keys or separators, so the same values in a
                // different iteration order produce a different string.
                sb.append(value);
                Logger.d(""+key);
            }else {
                Logger.d("remove "+key);
                // Empty keys are collected and removed after the loop, because removing from the
                // map during keySet iteration can throw ConcurrentModificationException; an empty
                // token is dropped this way too.
                arrayList.add(key);
            }
        }
        Iterator<String> iterator1 = arrayList.iterator();
        while (iterator1.hasNext()){
            String key = iterator1.next();
            params.remove(key);
        }
        sb.append("xny");
        params.put("sign", Md5Utils.md5(sb.toString()));
    }
}
