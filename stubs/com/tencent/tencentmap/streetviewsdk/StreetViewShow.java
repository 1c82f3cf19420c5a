package com.tencent.tencentmap.streetviewsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tencentmap.streetviewsdk.map.basemap.GeoPoint;
import com.tencent.tencentmap.streetviewsdk.overlay.ItemizedOverlay;
import com.tencent.tencentmap.streetviewsdk.overlay.model.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent street view SDK (a panorama server and renderer, not served): it
 * hands the listener an empty panorama view on the main thread, draws the listener's overlay
 * markers and reports it loaded.
 */
public class StreetViewShow {
	private static StreetViewShow instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<ItemModel> markers = new ArrayList<ItemModel>();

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
				// draws the page's markers
				markers.clear();
				ItemizedOverlay overlay = listener.getOverlay();
				for (int i = 0; overlay != null && i < overlay.size(); i++) {
					ItemModel marker = overlay.getItem(i);
					marker.draw();
					markers.add(marker);
				}
				listener.onLoaded();
			}
		});
	}

	/** stand-in only: the markers drawn in the street view */
	public List<ItemModel> markers() {
		return markers;
	}

	public void destory() {
		handler.removeCallbacksAndMessages(null);
	}
}
