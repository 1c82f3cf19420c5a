package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK (not served): makes marker pictures. */
public class BitmapDescriptorFactory {
	/**
	 * resourceId is ignored here; the SDK builds the picture from that drawable.
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}
}
