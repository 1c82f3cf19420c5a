package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.search.MapData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Stand-in for the Baidu map SDK's bus line search (not served): looks the line up in the map
 * data (MapData) and answers to the registered listener on the main thread.
 */
public class BusLineSearch {
	private OnGetBusLineSearchResultListener listener;

	public static BusLineSearch newInstance() {
		return new BusLineSearch();
	}

	public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
		this.listener = listener;
	}

	public void searchBusLine(BusLineSearchOption option) {
		final BusLineResult result = new BusLineResult();
		JSONObject line = MapData.line(option.city, option.uid);
		if (line == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			for (PoiInfo stop : MapData.stops(line)) {
				result.stations.add(new BusLineResult.BusStation(stop.name, stop.location));
			}
			SimpleDateFormat hours = new SimpleDateFormat("HH:mm");
			try {
				result.startTime = hours.parse(line.optString("startTime"));
				result.endTime = hours.parse(line.optString("endTime"));
			} catch (ParseException e) {
				throw new IllegalStateException("map data: hours of " + option.uid, e);
			}
		}
		MapData.answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetBusLineResult(result);
			}
		});
	}
}
