package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu location SDK (a device service, not served). The device's position is
 * its own setting, {@link #deviceLocation}; start() reports it to the registered listeners on
 * the main thread (without the address unless the option asks for it), and again every scan
 * span while started.
 */
public class LocationClient {
	/** where this device is */
	public static BDLocation deviceLocation = new BDLocation(39.915, 116.404, "北京市东城区东长安街", "北京市");

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		handler.post(report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation fix = option.needAddress ? deviceLocation
					: new BDLocation(deviceLocation.getLatitude(), deviceLocation.getLongitude(), null, null);
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(fix);
			}
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};
}
