package com.tencent.tencentmap.streetviewsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tencentmap.streetviewsdk.map.basemap.GeoPoint;

/**
 * Stand-in for the Tencent street view SDK (a panorama server and renderer, not served): it
 * hands the listener an empty panorama view on the main thread and reports it loaded.
 */
public class StreetViewShow {
	private static StreetViewShow instance;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static StreetViewShow getInstance() {
		if (instance == null) {
			instance = new StreetViewShow();
		}
		return instance;
	}

	public void showStreetView(final Context context, GeoPoint point, int radius, final StreetViewListener listener,
			float yaw, float pitch) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onViewReturn(new View(context));
				listener.onLoaded();
			}
		});
	}

	public void destory() {
		handler.removeCallbacksAndMessages(null);
	}
}
