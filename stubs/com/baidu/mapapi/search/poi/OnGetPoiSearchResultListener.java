package com.baidu.mapapi.search.poi;

/** Stand-in for the Baidu map SDK (not served): receives poi search answers. */
public interface OnGetPoiSearchResultListener {
	void onGetPoiResult(PoiResult result);

	void onGetPoiDetailResult(PoiDetailResult result);
}
