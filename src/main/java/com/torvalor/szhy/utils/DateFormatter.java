/*
 * Formats epoch timestamps given as decimal strings with SimpleDateFormat in the default time
 * zone. The Seconds variants turn seconds into milliseconds by appending "000" (1500000000 becomes
 * 1500000000000) and return an empty string for null or "0". The other two parse the string
 * directly without that guard, so null or non-numeric input throws NumberFormatException.
 */
package com.torvalor.szhy.utils;

import java.text.SimpleDateFormat;

/**
 * Desc: 格式化日期
 */

public class DateFormatter {
    public static String formatYearMonthSeconds(String seconds) {
        return (seconds == null || seconds.equals("0")) ? "" : new SimpleDateFormat(
                "yyyy-MM").format(Long.valueOf(seconds + "000"));
    }

    public static String formatYearMonthMillis(String millis) {
        return new SimpleDateFormat("yyyy-MM").format(Long.valueOf(millis));
    }


    public static String formatDateSeconds(String dateTime) {
        return (dateTime == null || dateTime.equals("0")) ? "" : new SimpleDateFormat(
                "yyyy-MM-dd").format(Long.valueOf(dateTime + "000"));
    }

    public static String formatDateTimeSeconds(String dateTime) {
        return (dateTime == null || dateTime.equals("0")) ? "" : new SimpleDateFormat(
                "yyyy-MM-dd HH:mm").format(Long.valueOf(dateTime + "000"));
    }

    public static String formatWithPattern(String dateTime, String pattern) {
        return  new SimpleDateFormat(pattern).format(Long.valueOf(dateTime));
    }
}
