package com.torvalor.szhy.utils;

import android.content.pm.PackageManager;

import com.torvalor.szhy.app.App;

public class VersionUtils {

    public static int getVersionCode(){
        int versionCode = 0;
        try {
            versionCode = App.a().getPackageManager().getPackageInfo(App.a().getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
