/*
 * Reads and writes string values in the app's private "xny" SharedPreferences file through the App
 * context; getString returns an empty string for a missing key.
 */
package com.torvalor.szhy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvalor.szhy.app.App;

public class SpUtils {

    public static void putString(String key,String value){
        SharedPreferences.Editor editor = App.getContext().getSharedPreferences("xny",Context.MODE_PRIVATE).edit();
        editor.putString(key,value);
        // commit writes synchronously on the calling thread and returns only after the write.
        editor.commit();
    }

    public static String getString(String key){
        SharedPreferences preferences = App.getContext().getSharedPreferences("xny",Context.MODE_PRIVATE);
        return preferences.getString(key,"");
    }
}
