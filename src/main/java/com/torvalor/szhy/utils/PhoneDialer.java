/*
 * Opens the dialer with the number filled in through ACTION_DIAL, which needs no call permission;
 * NEW_TASK is required because the activity is started from the application context.
 */
package com.torvalor.szhy.utils;

import android.content.Intent;
import android.net.Uri;

import com.torvalor.szhy.app.App;

/**
 * Desc: 打开拨号界面并填入号码
 */

public class PhoneDialer {

    public static void dialPhone(String phoneNumber) {
        Intent i = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(i);
    }
}
