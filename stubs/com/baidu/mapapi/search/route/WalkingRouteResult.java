package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu map SDK (not served): the answer to a walking route plan. */
public class WalkingRouteResult extends SearchResult {
}
