package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu map SDK (not served): the address of a point (never asked for here). */
public class ReverseGeoCodeResult extends SearchResult {
}
