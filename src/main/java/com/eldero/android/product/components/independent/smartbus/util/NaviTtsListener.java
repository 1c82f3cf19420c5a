package com.eldero.android.product.components.independent.smartbus.util;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

class NaviTtsListener implements IBNTTSPlayerListener {

	BNavigatorActivity activity;

	// 绑定本类native方法的实现
	static {
		fixHelper.fixfunc(new int[]{7606, 7607, 7608, 7609, 7610});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	NaviTtsListener(BNavigatorActivity activity){
		this.activity = activity;
	}

	@Override
	public native int getTTSState();

	@Override
	public native int playTTSText(String text, int type);

	@Override
	public native void phoneCalling();

	@Override
	public native void phoneHangUp();

}
