/*
 * Timer task that posts an empty message with what 0 to MainHandler when it fires; the handler
 * answers by hiding the top prompt.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import java.util.TimerTask;

class MainDelayedTask extends TimerTask {
	MainHandler owner;

	static {
		fixHelper.fixfunc(new int[]{1116, 1117});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainDelayedTask(MainHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.sendEmptyMessage(0);
	}
}
