package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK (not served): one place, stop or line found by a search. */
public class PoiInfo {
	public enum POITYPE {
		POINT, BUS_STATION, BUS_LINE, SUBWAY_STATION, SUBWAY_LINE
	}

	public String name;
	public String uid;
	/** a stop's lines, a line's stops, a place's street (";"-separated) */
	public String address;
	public LatLng location;
	public POITYPE type;
}
