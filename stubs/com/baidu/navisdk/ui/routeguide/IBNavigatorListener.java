package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

/** Stand-in for the Baidu navigation SDK (not served): what the guidance tells its page. */
public interface IBNavigatorListener {
	/** onPageJump's timing when the guidance ends (the user leaves it) */
	int PAGE_JUMP_WHEN_GUIDE_END = 1;

	void onPageJump(int jumpTiming, Object arg);

	void notifyLoacteData(LocData locData);

	void notifyNmeaData(String nmea);

	void notifySensorData(SensorData sensorData);

	void notifyStartNav();

	void notifyGPSStatusData(int status);

	void notifyViewModeChanged(int viewMode);

	void onYawingRequestStart();

	void onYawingRequestSuccess();
}
