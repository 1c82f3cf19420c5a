package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** Stand-in for the Baidu map SDK (not served): the bus/subway routes found. */
public class TransitRouteResult extends SearchResult {
	private final List<TransitRouteLine> routes;

	TransitRouteResult(List<TransitRouteLine> routes) {
		this.routes = routes;
		if (routes.isEmpty()) {
			error = ERRORNO.RESULT_NOT_FOUND;
		}
	}

	public List<TransitRouteLine> getRouteLines() {
		return routes;
	}
}
