/*
 * Timer task that hands a timer tick to AltInfoListHandler by posting it an empty message.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import java.util.TimerTask;

class AltDelayedTask extends TimerTask {
	AltInfoListHandler owner;

	static {
		fixHelper.fixfunc(new int[]{1364, 1365});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	AltDelayedTask(AltInfoListHandler owner) {
		this.owner = owner;
	}

	@Override
	public void  run() {
		// What 0 is the handler's case that hides the top prompt; sending rather than touching the
		// view here moves that work off the timer thread onto the handler's looper.
		owner.sendEmptyMessage(0);
	}
		
}
