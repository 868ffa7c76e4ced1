/*
 * Turns times into short Chinese labels: formatTimeAgo gives the time elapsed since a past moment
 * given in Unix seconds, and formatDuration labels a length given in milliseconds.
 */
package com.torvalor.szhy.utils;

public class TimeUtils {
    /**
     * 格式化发表的时间
     *
     * @param longtime 发表时间（秒）
     */
    public static String formatTimeAgo(final long longtime) {
        int diff = (int) (System.currentTimeMillis() / 1000 - longtime);
        // Future timestamps clamp to 0, which gives the minutes label with 0.
        if (diff < 0) {
            diff = 0;
        }
        // Each branch floors by integer division. For example, a diff of 5000 s is at least 3600
        // and under 86400, so 5000/3600 gives 1 hour. A month counts as 28 days.
        if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff >= 60 * 60 && diff < 60 * 60 * 24) {
            return diff / 60 / 60 + "小时前";
        } else if (diff >= 60 * 60 * 24 && diff < 60 * 60 * 24 * 7) {
            return diff / 60 / 60 / 24 + "天前";
        } else if (diff >= 60 * 60 * 24 * 7 && diff < 60 * 60 * 24 * 28) {
            return diff / 60 / 60 / 24 / 7 + "周前";
        } else {
            return diff / 60 / 60 / 24 / 28 + "个月前";
        }
    }

    public static String formatDuration(final long t){
        long s= t/1000;
        if(s<60*60){
            return s/60+"分钟";
        }else if(s>=60*60&&s<60*60*24){
            return s/60/60+"小时";
        }else{
            // Shows days plus any leftover whole hours: 90,000,000 ms is 90000 s, which is 1 day
            // with 3600 s left, giving 1天1小时; an exact day count omits the hours part.
            return s/60/60/24+"天"+((s%(60*60*24))/(60*60)>0?(s%(60*60*24))/(60*60)+"小时":"");
        }
    }
}
