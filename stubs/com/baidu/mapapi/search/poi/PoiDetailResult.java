package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu map SDK (not served): a place's details (never asked for here). */
public class PoiDetailResult extends SearchResult {
}
