/*
 * Returns this app's versionCode from its own package info through the App context, or 0 if the
 * lookup throws NameNotFoundException, which is only printed.
 */
package com.torvalor.szhy.utils;

import android.content.pm.PackageManager;

import com.torvalor.szhy.app.App;

public class VersionUtils {

    public static int getVersionCode(){
        int versionCode = 0;
        try {
            versionCode = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
