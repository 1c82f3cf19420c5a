/*
 * Guidance listener for BNavigatorActivity. It acts only on the page-jump event that marks the end
 * of guidance and ignores every location, sensor, GPS, view-mode and yaw callback.
 */
package com.eldero.android.product.components.independent.smartbus.util;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class NavigatorListener implements IBNavigatorListener {

	/**
	 * The screen that is finished when guidance ends.
	 */
	BNavigatorActivity activity;

	// 绑定本类native方法的实现
	static {
		fixHelper.fixfunc(new int[]{7512, 7513, 7514, 7515, 7516, 7517, 7518, 7519, 7520, 7521});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	NavigatorListener(BNavigatorActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageJump(int what, Object arg) {
		// 导航结束时关闭导航界面
		if (what == IBNavigatorListener.PAGE_JUMP_WHEN_GUIDE_END) {
			// This is the only path that closes the screen, since BNavigatorActivity.onBackPressed
			// doesn't call super.
			activity.finish();
		}
	}

	/**
	 * The remaining callbacks are empty, so their data is dropped.
	 */
	@Override
	public void notifyLoacteData(LocData locData) {
	}

	@Override
	public void notifyNmeaData(String nmea) {
	}

	@Override
	public void notifySensorData(SensorData sensorData) {
	}

	@Override
	public void notifyStartNav() {
	}

	@Override
	public void notifyGPSStatusData(int status) {
	}

	@Override
	public void notifyViewModeChanged(int viewMode) {
	}

	@Override
	public void onYawingRequestStart() {
	}

	@Override
	public void onYawingRequestSuccess() {
	}
}
