/*
 * Treats the user as logged in when SpUtils.getString("token") is neither null nor empty.
 */
package com.torvalor.szhy.utils;

import android.text.TextUtils;

/**
 * Desc: 登录状态判断
 */

public class LoginUtils {
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(SpUtils.getString("token"));
    }
}
