package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

/** Stand-in for the Baidu navigation SDK (not served): hands out the navigation map view. */
public class BaiduNaviManager {
	/** Told when navigation can start, or offline data must be fetched first. */
	public interface OnStartNavigationListener {
		void onJumpToDownloader();

		void onJumpToNavigator(Bundle config);
	}

	/** route planning: online first */
	public static final int STRATEGY_FORCE_ONLINE_PRIORITY = 0;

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

	/**
	 * Plans a car route and, on the main thread, hands the guidance page's settings to the
	 * listener (a device with its own map data: it always finds a route here).
	 */
	public void launchNavigator(Activity activity, double startLatitude, double startLongitude, String startName,
			double endLatitude, double endLongitude, String endName, int preference, boolean realGps, int strategy,
			final OnStartNavigationListener listener) {
		final Bundle config = new Bundle();
		config.putString("start_name", startName);
		config.putString("end_name", endName);
		config.putDoubleArray("route", new double[]{startLatitude, startLongitude, endLatitude, endLongitude});
		config.putBoolean("real_gps", realGps);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onJumpToNavigator(config);
			}
		});
	}

	public void destroyNMapView() {
		mapView = null;
	}
}
