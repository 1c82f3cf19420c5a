/*
 * Handler for the channel grid of InfoListFragment. Code 123 passes the ArrayList in obj to
 * showChannels, and both SUCCESS_CODE and refreshFailed call loadChannels on the fragment's
 * IndexFrameModel again. Any other code is ignored, and no progress dialog is involved.
 */
package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameModel;
import com.eldero.android.product.jni.ApiCallback;
import java.util.ArrayList;

class InfoListFragmentHandler extends Handler {
	/**
	 * Held strongly, so queued messages keep the fragment reachable until they are handled.
	 */
	InfoListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{8204, 8205});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	InfoListFragmentHandler(InfoListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what == 123) {
			// 数据库中的频道
			InfoListFragment.showChannels(fragment, (ArrayList<IndexFrameEntity>) msg.obj);
		} else if (msg.what == IndexFrameModel.SUCCESS_CODE || msg.what == ApiCallback.refreshFailed) {
			// 服务器的频道已存入数据库，或没有更新：重新读取数据库
			InfoListFragment.indexModelOf(fragment).loadChannels();
		}
	}
	
}
