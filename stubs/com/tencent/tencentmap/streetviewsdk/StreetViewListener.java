package com.tencent.tencentmap.streetviewsdk;

import android.view.View;

import com.tencent.tencentmap.streetviewsdk.overlay.ItemizedOverlay;

/** Stand-in for the Tencent street view SDK (not served): what the street view tells its page. */
public interface StreetViewListener {
	void onViewReturn(View streetView);

	void onNetError();

	void onDataError();

	ItemizedOverlay getOverlay();

	void onLoaded();

	void onAuthFail();
}
