package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Stand-in for the Baidu map SDK (not served): one bus or subway line, its stops and hours. */
public class BusLineResult extends SearchResult {
	/** A stop of the line. */
	public static class BusStation {
		private final String title;
		private final LatLng location;

		BusStation(String title, LatLng location) {
			this.title = title;
			this.location = location;
		}

		public String getTitle() {
			return title;
		}

		public LatLng getLocation() {
			return location;
		}
	}

	final List<BusStation> stations = new ArrayList<BusStation>();
	Date startTime;
	Date endTime;

	public List<BusStation> getStations() {
		return stations;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Date getEndTime() {
		return endTime;
	}
}
