// Stand-in for the JPush SDK entry point: no push service; it only keeps the alias set for this device.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    /**
     * Empty here, unlike JPush, whose init starts the push service.
     */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * The alias last set and not deleted since, or null. (The SDK answers this through its receiver.)
     */
    public static String getAlias(Context context, int sequence) {
        return alias;
    }
}
