// Stand-in for Baidu's indoor POI result (the stand-in search never makes one).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
