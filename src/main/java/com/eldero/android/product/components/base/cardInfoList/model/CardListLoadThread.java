/*
 * Background thread that fetches one page of cards over HTTP and passes the response to
 * CardListModel's callbacks on this thread. It reads the page number from the model when run
 * starts, not when the thread is built.
 */
package com.eldero.android.product.components.base.cardInfoList.model;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.HttpUtils;
import com.eldero.android.product.jni.NativeApi;

/**
 * 
 * 加载卡片信息列表
 * 
 */
class CardListLoadThread extends Thread{

	String resId;
	
	CardListModel loader;

	static {
		fixHelper.fixfunc(new int[]{6139, 6140});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	CardListLoadThread(CardListModel loader,String resId) {
		this.loader = loader;
		this.resId = resId;
	}
	
	/**
	 * 在后台读取、解析、保存，结果交给数据模型的 handler
	 */
	@Override
	public void run() {
		String body = HttpUtils.get(NativeApi.getInstance().getCardListUrl(resId, CardListModel.pageNoOf(loader)));
		Bundle data = new Bundle();
		// A null body means the request failed. The bad-network tag is stored in its place, so the
		// bundle still carries a value under the same key.
		data.putString(AppConfig.jsonBackTag, body == null ? AppConfig.badNetworkTag : body);
		if (body == null) {
			// onError ignores the bundle and only posts an empty message, so the fragment receives
			// a null card list.
			loader.onError(data, CardListModel.DEFAULT_TYPE);
		} else {
			loader.onSuccess(data, CardListModel.DEFAULT_TYPE);
		}
	}
}
