package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class AltInfoListHandler extends Handler {
	InfoListAltFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1411, 1412});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	AltInfoListHandler(InfoListAltFragment owner) {
		this.owner = owner;
	}

	@Override
	public native void  handleMessage(Message msg);		
	
}
