/*
 * Gathers app-wide static final values: the server root and page paths, two string codes, a set of
 * integer codes, and a picture directory path built from external storage. Callers read them
 * directly from Constant and never create an instance.
 */
package com.torvalor.szhy.bean;

import android.os.Environment;

import java.io.File;

public class Constant {


    /**
     * Server root of every request and page URL; the system property szhy.host sets it.
     */
    public static final String HOST = System.getProperty("szhy.host", "http://203.0.113.10/");
    public static final String ABOUT_US = "/mobile/index/aboutus";
    public static final String CONTRACT_US = "/mobile/index/lxwm";
    public static final String ACTIVITY_CENTER = "mobile/activity";
    public static final String NO_CAR = "/mobile/qczb/yygc";
    /**
     * These two are Strings, so they compare with equals and never clash with the int codes below,
     * even where the digits match.
     */
    public static final String REFUSE_ORDER = "2";
    public static final String ACCEPT_ORDER = "1";
    /**
     * Written in hex, so 0X10 is 16 and 0X11 is 17. Codes 0X1 to 0X09 and 0X10 to 0X18 give
     * eighteen distinct values, with 10 to 15 unused.
     */
    public static final int REFRESH_HOME = 0X1;
    public static final int QUIT = 0X2;
    public static final int REFRESH_LOCATION = 0X3;
    public static final int REFESH_ORDER = 0X4;
    public static final int ORDER_REFUSE = 0X5;
    public static final int ORDER_ACCEPT = 0X6;
    public static final int START_NAVIGATION = 0X7;
    public static final int TASK_REFRESH = 0X08;
    public static final int JUST_NOW_REGISTER = 0X09;
    /**
     * Built once when the class initialises, by appending Szhy/img to the external storage root,
     * e.g. /storage/emulated/0/Szhy/img. A later change of that root is not picked up.
     */
    public static final String PICTURE_DIR = Environment.getExternalStorageDirectory()
            + File.separator + "Szhy" + File.separator + "img";
    public static final int DELETE_CAR = 0X11;
    public static final int COMPLETE_ADD = 0X12;
    public static final int SHOW_PROGRESS = 0X13;
    public static final int CANCEL_PROGRESS = 0X14;
    public static final int UPDATE_PROGRESS = 0X15;
    public static final int ERR_PROGRESS = 0X16;
    public static final int LOGIN_TIPS = 0X17;
    public static final int LOGIN_SUCCESS = 0X18;
    public static final int FINISH_LOGIN = 0X10;

}
