package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ReportMyListHandler extends Handler {
	ReportMyListActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4175, 4176});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportMyListHandler(ReportMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void handleMessage(Message msg);
}
