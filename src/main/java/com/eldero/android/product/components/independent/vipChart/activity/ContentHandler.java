package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/** 消息处理 */
class ContentHandler extends Handler {
	VipContentActivity activity = null;

	static {
		fixHelper.fixfunc(new int[]{5162, 5163});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ContentHandler(VipContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void handleMessage(Message msg);

}
