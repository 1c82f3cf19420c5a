package com.baidu.navisdk.comapi.mapcontrol;

/** Stand-in for the Baidu navigation SDK (a renderer, not served): the map drawing's pause and resume. */
public class BNMapController {
	private static final BNMapController instance = new BNMapController();

	public static BNMapController getInstance() {
		return instance;
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
