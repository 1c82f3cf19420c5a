package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

/**
 * Stand-in for the Baidu navigation SDK's route guidance (not served): it shows the map view it
 * is given, reports the start to its listener, and ends the guidance when the user goes back.
 */
public class BNavigator {
	private static BNavigator instance;
	private IBNavigatorListener listener;

	public static BNavigator getInstance() {
		if (instance == null) {
			instance = new BNavigator();
		}
		return instance;
	}

	public static void destory() {
		instance = null;
	}

	public View init(Activity activity, Bundle config, MapGLSurfaceView mapView) {
		return mapView;
	}

	public void setListener(IBNavigatorListener listener) {
		this.listener = listener;
	}

	/**
	 * Only tells the listener here; the SDK also starts route guidance.
	 */
	public void startNav() {
		if (listener != null) {
			listener.notifyStartNav();
		}
	}

	public void resume() {
	}

	public void pause() {
	}

	public void onConfigurationChanged(Configuration config) {
	}

	public void onBackPressed() {
		if (listener != null) {
			listener.onPageJump(IBNavigatorListener.PAGE_JUMP_WHEN_GUIDE_END, null);
		}
	}
}
