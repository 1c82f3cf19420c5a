package com.baidu.location;

/** Stand-in for the Baidu location SDK (a device service, not served): receives a location fix. */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
