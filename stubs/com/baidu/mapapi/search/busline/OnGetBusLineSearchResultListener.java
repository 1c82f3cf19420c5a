package com.baidu.mapapi.search.busline;

/** Stand-in for the Baidu map SDK (not served): receives bus line answers. */
public interface OnGetBusLineSearchResultListener {
	void onGetBusLineResult(BusLineResult result);
}
