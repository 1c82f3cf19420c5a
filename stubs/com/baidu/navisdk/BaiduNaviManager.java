package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

/** Stand-in for the Baidu navigation SDK (not served): hands out the navigation map view. */
public class BaiduNaviManager {
	/** Told when navigation can start, or offline data must be fetched first. */
	public interface OnStartNavigationListener {
		void onJumpToDownloader();

		void onJumpToNavigator(Bundle config);
	}

	private static final BaiduNaviManager instance = new BaiduNaviManager();
	private MapGLSurfaceView mapView;

	public static BaiduNaviManager getInstance() {
		return instance;
	}

	public MapGLSurfaceView createNMapView(Activity activity) {
		if (mapView == null) {
			mapView = new MapGLSurfaceView(activity);
		}
		return mapView;
	}

	public void destroyNMapView() {
		mapView = null;
	}
}
