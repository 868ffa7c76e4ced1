// Stand-in for Baidu's MapStatusUpdate: a camera change to apply to the stand-in map.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
