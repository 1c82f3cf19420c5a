/*
 * Runs the blocking HTTP GET for an InfoListLoader off the main thread and returns the outcome on
 * the activity's UI thread.
 */
package com.eldero.android.product.components.base.infolist.data;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.HttpUtils;

class LoaderThread extends Thread {
	InfoListLoader owner;

	static {
		fixHelper.fixfunc(new int[]{2539, 2540});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	LoaderThread(InfoListLoader loader) {
		owner = loader;
	}

	/**
	 * 读取地址，在界面线程交给读取器
	 */
	@Override
	public void run() {
		final String body = HttpUtils.get(InfoListLoader.urlOf(owner));
		final Bundle result = new Bundle();
		// A null body means no response; badNetworkTag is stored in its place so onError can pick
		// the bad-network text.
		result.putString(AppConfig.jsonBackTag, body == null ? AppConfig.badNetworkTag : body);
		// onSuccess and onError use the handler and the activity's strings, so they are posted to
		// the UI thread rather than called from this worker.
		InfoListLoader.activityOf(owner).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (body == null) {
					owner.onError(result, InfoListLoader.loadCode);
				} else {
					owner.onSuccess(result, InfoListLoader.loadCode);
				}
			}
		});
	}
}
