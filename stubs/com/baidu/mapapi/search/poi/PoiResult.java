/*
 * Stand-in for the Baidu map SDK's PoiResult (com.baidu.mapapi.search.poi), which no registry
 * serves: one page of the places a search found, and how many it found in all.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> page;
    private final int total;

    PoiResult(List<PoiInfo> page, int total) {
        this.page = page;
        this.total = total;
        error = page.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getAllPoi() {
        return page;
    }

    public int getTotalPoiNum() {
        return total;
    }

    /** Only an AMBIGUOUS_KEYWORD answer names other cities, and a nearby search never gives one. */
    public List<CityInfo> getSuggestCityList() {
        return new ArrayList<>();
    }
}
