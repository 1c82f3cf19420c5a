/*
 * Handler that applies the result of loading text for an OfflineSingleContent screen, hiding the
 * progress bar first for every message code.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.product.jni.ApiCallback;

class ContentHandler extends Handler {

	final OfflineSingleContent content;

	ContentHandler(OfflineSingleContent offlinesinglecontent) {
		super();
		content = offlinesinglecontent;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		content.progressBar.setVisibility(View.GONE);
		// Code 101 carries the text in msg.obj; it is kept in extraText and then shown, while a
		// failure code swaps the web view for the no-data layout.
		if (msg.what == 101) {
			// 显示内容
			content.extraText = (String) msg.obj;
			content.showContent(content.extraText);
		} else if (msg.what == ApiCallback.FAILURE) {
			// 加载失败
			content.webView.setVisibility(View.GONE);
			content.noDataLayout.setVisibility(View.VISIBLE);
		}
	}

}
