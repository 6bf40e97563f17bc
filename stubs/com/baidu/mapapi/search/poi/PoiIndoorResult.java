/*
 * Stand-in for the Baidu map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi), which no registry
 * serves; the app starts no search that answers with it.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
