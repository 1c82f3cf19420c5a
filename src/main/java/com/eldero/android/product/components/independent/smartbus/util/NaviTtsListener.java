/*
 * Navigator TTS listener that plays nothing and ignores phone-call events.
 */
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

	// 语音由导航SDK自带的播放器播报，这里不另行播放
	@Override
	public int getTTSState() {
		// Always reports state 0, whatever the navigator has asked to play.
		return 0;
	}

	@Override
	public int playTTSText(String text, int type) {
		return 0;
	}

	@Override
	public void phoneCalling() {
	}

	@Override
	public void phoneHangUp() {
	}

}
