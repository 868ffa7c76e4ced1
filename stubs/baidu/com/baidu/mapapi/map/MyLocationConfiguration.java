// Stand-in for Baidu's MyLocationConfiguration: the stand-in map draws nothing, so it keeps nothing.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class MyLocationConfiguration {

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Bitmap customMarker) {
    }

    public enum LocationMode {
        NORMAL
    }
}
