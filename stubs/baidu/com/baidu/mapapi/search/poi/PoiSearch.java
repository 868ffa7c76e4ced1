// Stand-in for Baidu's PoiSearch: keyword search in a city over the points of PoiTable, ten a
// page, answered at once on the caller's thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiTable;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiSearch {

    private static final int PAGE = 10;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = PoiTable.search(option.city, option.keyword);
        int from = option.pageNum * PAGE;
        PoiResult result = new PoiResult();
        if (from >= found.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = found.subList(from, Math.min(from + PAGE, found.size()));
        }
        if (listener != null) {
            listener.onGetPoiResult(result);
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
