/*
 * Loads channels either from the local database, through IndexFrameLoadThread, or from the server,
 * whose reply goes to IndexFrameJsonParser. Both paths report to the handler given at
 * construction, and network or server errors show a toast and send refreshFailed.
 */
package com.eldero.android.product.components.base.indexFrame.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;
import com.lidroid.xutils.DbUtils;

/** 频道请求接口 **/
public class IndexFrameModel implements Callback {
	/**
	 * Used both as the request code passed to HttpExecutor and as the success message code that
	 * the parser sends.
	 */
	public static int SUCCESS_CODE = 0;//请求成功的标志值
	private Context context;
	DbUtils dbManager;
	Handler handler;

	public IndexFrameModel(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		// Opens the database at version 3 with no upgrade listener; the parser and the load thread
		// both use this instance.
		this.dbManager = DbUtils.create(context, "jmportal.db", 3, null);
		dbManager.configAllowTransaction(true);
		dbManager.configDebug(true);
	}

	/**
	 * 从数据库加载频道数据
	 **/
	public void loadChannels() {
		new IndexFrameLoadThread(IndexFrameModel.this).start();
	}

	/**
	 * 请求频道接口
	 **/
	public void requestChannels() {
		String url = NativeApi.getInstance().getChannelsUrl();
		Log.i("fpp123","左侧"+url);
		HttpExecutor.get(url, SUCCESS_CODE, this);
	}

	@Override
	public void onSuccess(Bundle dataBundle, int resultCode) {
		String jsonBack = dataBundle.getString(AppConfig.jsonBackTag);
		Log.i("fpp123", "jsonBack"+jsonBack);
		IndexFrameJsonParser parser = new IndexFrameJsonParser(context, dbManager);
		// Replies to any other request code are ignored, and no message is sent for them.
		if (resultCode == SUCCESS_CODE) {
			parser.parseChannels(jsonBack, handler);
		}
	}

	@Override
	public void onError(Bundle dataBundle, int resultCode) {
		String errorTag = dataBundle.getString(AppConfig.jsonBackTag);
		if(AppConfig.badNetworkTag.equals(errorTag)){
			MessageToast.getInstance().showMessage(context.getString(R.string.bad_net), context);
		}else if(AppConfig.serverErrorTag.equals(errorTag)){
			MessageToast.getInstance().showMessage(context.getString(R.string.server_error), context);
		}
		// Sent after every error, including ones that match neither tag and show no toast.
		Message msg = new Message();
		msg.what = ApiCallback.refreshFailed;
		handler.sendMessage(msg);
	}

}
