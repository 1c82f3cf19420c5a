/*
 * Timer task that posts an empty message with what 0 to an InfoListSubHandler when it fires.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import java.util.TimerTask;

class InfoListSubRefreshTask extends TimerTask {
		InfoListSubHandler owner; // 带有InfoListSubHandler的引用

		static {
			fixHelper.fixfunc(new int[]{4764, 4765});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		InfoListSubRefreshTask(InfoListSubHandler owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			// Sending through the handler moves the work from the timer thread onto the handler's
			// looper thread.
			owner.sendEmptyMessage(0);
		}

	}
