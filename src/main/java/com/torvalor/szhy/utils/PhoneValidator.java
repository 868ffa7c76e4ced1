/*
 * Accepts exactly 11 digits starting with 1 whose second digit is 3, 4, 5, 7 or 8; null or empty
 * input gives false.
 */
package com.torvalor.szhy.utils;

import android.text.TextUtils;

/**
 * Desc: 手机号校验工具类
 */

public class PhoneValidator {
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        return phone.matches("[1][34578]\\d{9}");
    }
}
