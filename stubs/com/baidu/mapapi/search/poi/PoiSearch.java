package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.MapData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's poi search (not served): searches the map data (MapData) and
 * answers one page to the registered listener on the main thread.
 */
public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public void searchInCity(PoiCitySearchOption option) {
		answer(MapData.searchInCity(option.city, option.keyword), option.pageNum, option.pageCapacity);
	}

	public void searchNearby(PoiNearbySearchOption option) {
		answer(MapData.searchNearby(option.location, option.radius, option.keyword), option.pageNum, 10);
	}

	private void answer(List<PoiInfo> found, int pageNum, int pageCapacity) {
		int from = Math.min(found.size(), pageNum * pageCapacity);
		// the SDK hands out an ArrayList
		final PoiResult result = new PoiResult(new ArrayList<PoiInfo>(found.subList(from, Math.min(found.size(), from + pageCapacity))));
		MapData.answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetPoiResult(result);
			}
		});
	}
}
