package com.baidu.location;

import android.content.Context;

/** Stand-in for the Baidu location SDK (a device service, not served): the geofence client, which the app only holds. */
public class GeofenceClient {
	public GeofenceClient(Context context) {
	}
}
