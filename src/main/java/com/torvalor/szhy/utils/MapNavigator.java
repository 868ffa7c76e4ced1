package com.torvalor.szhy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.orhanobut.logger.Logger;

public class MapNavigator {
    /**
     * location is "lat,lon" text put into the navi URI as is. The package is checked first; if it is
     * missing, a toast is shown instead.
     */
    public static void openBaiduMap(Context mContext, String location) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/navi?location="+location));
        if (isAppInstalled(mContext, "com.baidu.BaiduMap")) {
            mContext.startActivity(intent);
            Logger.d("百度地图客户端已经安装");
        } else {
            ToastUtils.showToast("没有安装高德或百度地图客户端");
        }
    }
    public static void openAmap(Context mContext, Double mlat, Double mlon) {
        // 转换坐标
        double[] bd=convertCoordinates(mlat, mlon);

        Intent intent = new Intent();
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=appname" + "&poiname=examplepoi&lat=" + bd[0] + "&lon="+ bd[1] + "&dev=1&style=2"));
        intent.setPackage("com.autonavi.minimap");
        if (isAppInstalled(mContext, "com.autonavi.minimap")) {
            mContext.startActivity(intent);
            Logger.d("高德地图客户端已经安装");
        } else {
            openBaiduMap(mContext, mlat + "," + mlon);
        }
    }

    /**
     * Takes a package name and asks the PackageManager whether that app is installed.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 坐标偏移转换，返回{纬度, 经度}
     */
    private static double[] convertCoordinates(double la, double lo) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lo - 0.0065;
        double y = la - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{Math.sin(theta) * z, z * Math.cos(theta)};
    }
}
