/*
 * Lists year-month strings spanning two timestamps and gives the number of days in a month.
 * getMonthsBetween formats its minimum as epoch seconds and its maximum as epoch milliseconds
 * through DateFormatter. It splits each "yyyy-MM" into a year and a month with parseYearMonthInto,
 * then walks from the minimum month up to the maximum, inclusive, zero-padding months below 10.
 */
package com.torvalor.szhy.utils;

import java.util.ArrayList;

/**
 * Desc: 两个时间之间的月份列表及某月的天数
 */

public class MonthUtils {


    public static ArrayList<String> getMonthsBetween(String minDate, String maxDate) {
        ArrayList<String> months = new ArrayList<>();

        // A null or "0" minimum formats to an empty string, which parseYearMonthInto skips,
        // leaving min at {0, 0}.
        minDate = DateFormatter.formatYearMonthSeconds(minDate);
        maxDate = DateFormatter.formatYearMonthMillis(maxDate);

        int min[] = new int[2];
        int max[] = new int[2];
        parseYearMonthInto(minDate, min);
        parseYearMonthInto(maxDate, max);
        int diffYear = max[0] - min[0];
        int diffMonth = max[1] - min[1];

        if (diffYear == 0) {
            // Same year: months 3 to 5 give diffMonth 2 and the loop emits 03, 04, 05; a maximum
            // month before the minimum makes diffMonth negative and the list empty.
            for (int i = diffMonth; i >= 0; i--) {
                months.add(max[0] + "-" + (max[1] - i < 10 ? "0" + (max[1] - i) : (max[1] - i) + ""));
            }
        } else {
            // Across years: the rest of the first year, then every month of each full year
            // between, then January up to the maximum month; months 11 and 2 two years apart give
            // 2 + 12 + 2 = 16 entries.
            for (int i = min[1]; i <= 12; i++) {
                months.add(min[0] + "-" + (i < 10 ? "0" + i : i + ""));
            }
            for (int i = 1; i < diffYear; i++) {
                for (int j = 1; j <= 12; j++) {
                    months.add((min[0] + i) + "-" + (j < 10 ? "0" + j : j + ""));
                }
            }
            for (int i = 1; i <= max[1]; i++) {
                months.add(max[0] + "-" + (i < 10 ? "0" + i : i + ""));
            }
        }
        return months;
    }

    private static void parseYearMonthInto(String yearMonth, int[] arr) {
        if (yearMonth == null || yearMonth.length() == 0) {
            return;
        }
        int year = Integer.valueOf(yearMonth.substring(0, yearMonth.indexOf("-")));
        String month = yearMonth.substring(yearMonth.indexOf("-") + 1, yearMonth.length());
        if (month.startsWith("0")) {
            month = month.substring(1);
        }
        int m = Integer.valueOf(month);

        arr[0] = year;
        arr[1] = m;
    }
    public static int getDaysInMonth(String yearMonth) {
        int year = Integer.valueOf(yearMonth.substring(0, yearMonth.indexOf("-")));
        String month = yearMonth.substring(yearMonth.indexOf("-") + 1, yearMonth.length());
        if (month.startsWith("0")) {
            month = month.substring(1);
        }
        int m = Integer.valueOf(month);
        // Gregorian rule: century years are leap only when divisible by 400, so 1900 has a 28-day
        // February and 2000 a 29-day one.
        boolean is4year = year % 100 == 0 ? year % 400 == 0 : year % 4 == 0;
        switch (m) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return is4year ? 29 : 28;
        }
        // Months not listed above, out-of-range numbers included, return 30.
        return 30;
    }
}
