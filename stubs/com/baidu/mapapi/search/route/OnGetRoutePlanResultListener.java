package com.baidu.mapapi.search.route;

/** Stand-in for the Baidu map SDK (not served): receives route plans. */
public interface OnGetRoutePlanResultListener {
	void onGetDrivingRouteResult(DrivingRouteResult result);

	void onGetTransitRouteResult(TransitRouteResult result);

	void onGetWalkingRouteResult(WalkingRouteResult result);
}
