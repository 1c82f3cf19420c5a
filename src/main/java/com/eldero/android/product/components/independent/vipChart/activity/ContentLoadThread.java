/*
 * Thread that only calls the activity's loadData, so the newest info item is requested off the
 * main thread; VipContentActivity starts a new one on every resume.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

class ContentLoadThread extends Thread {
	VipContentActivity activity = null;

	static {
		fixHelper.fixfunc(new int[]{3661, 3662});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ContentLoadThread(VipContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadData();
	}
}
