/*
 * Keeps each part as an unpadded numeric string that pickers set one by one, and converts the
 * parts back to a timestamp or a label.
 */
package com.torvalor.szhy.bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time picked in parts, as numeric Strings (month 1-based); starts at the current time.
 */
public class DateTimeBean {

    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;

    public DateTimeBean() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR) + "";
        // Calendar months run 0 to 11, so +1 stores January as "1"; transformTimeStamp subtracts
        // it again.
        month = (c.get(Calendar.MONTH) + 1) + "";
        day = c.get(Calendar.DAY_OF_MONTH) + "";
        hour = c.get(Calendar.HOUR_OF_DAY) + "";
        minute = c.get(Calendar.MINUTE) + "";
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    /**
     * The local time these parts name, in milliseconds (seconds at 0).
     */
    public long transformTimeStamp() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, which the set call leaves alone; without it the
        // current seconds would leak into the result.
        c.clear();
        // parseInt throws NumberFormatException on an empty or non-numeric part; out-of-range
        // values roll over, e.g. month "13" becomes January of the next year.
        c.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day),
                Integer.parseInt(hour), Integer.parseInt(minute));
        return c.getTimeInMillis();
    }

    @Override
    public String toString() {
        // Pads on output, so hour "9" and minute "5" print as 09:05.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(transformTimeStamp());
    }
}
