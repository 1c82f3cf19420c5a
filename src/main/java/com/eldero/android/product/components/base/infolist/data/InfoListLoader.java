/*
 * Fetches one page of an info list and turns the JSON reply into a message for the caller's
 * handler. loadPage builds the page address through NativeApi, and loadUrl starts a LoaderThread
 * that performs the GET and calls onSuccess or onError back on the activity's UI thread. Each
 * result message carries the requested page number in arg1. A parsed list comes with what set to
 * loadCode and the total count in arg2; any other outcome comes with REQUEST_FAIL and a text.
 */
package com.eldero.android.product.components.base.infolist.data;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class InfoListLoader implements Callback {
	/**
	 * Message code for a successfully parsed page; the receiving handler compares msg.what against
	 * it.
	 */
	public static int loadCode = 111;
	private com.lidroid.xutils.HttpUtils httpUtils;
	private Activity activity;
	private Handler handler;
	/**
	 * Last requested page, echoed in arg1 of every result so the receiver knows which page the
	 * answer belongs to.
	 */
	private int pageIndex;
	private String url; // 正在读取的地址

	static {
		fixHelper.fixfunc(new int[]{2464, 2465, 2466, 2467, 2468, 2469});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 供同包的读取线程访问私有字段
	static String urlOf(InfoListLoader loader) {
		return loader.url;
	}

	static Activity activityOf(InfoListLoader loader) {
		return loader.activity;
	}

	public InfoListLoader(Activity context, Handler sentHandler) {
		super();
		httpUtils = new com.lidroid.xutils.HttpUtils();
		activity = context;
		handler = sentHandler;
	}

	public void loadUrl(String url) {
		this.url = url;
		new LoaderThread(this).start();
	}

	public void loadPage(String infoId, final int pageIndex) {
		this.pageIndex = pageIndex;
		loadUrl(NativeApi.getInstance().getInfoListUrl(infoId, pageIndex, ApiCallback.pageSize, null, null));
	}

	/** 取消网络请求 */
	public void cancelLoad() {
		// Only removes successful-page messages still queued on the handler; failure messages and
		// a LoaderThread already running are not touched.
		handler.removeMessages(loadCode);
	}

	@Override
	public void onError(Bundle arg0, int arg1) {
		// LoaderThread stores badNetworkTag as the body when the GET returns null, so that case
		// shows the bad-network text; any other body shows the server-error text.
		int message = AppConfig.badNetworkTag.equals(arg0.getString(AppConfig.jsonBackTag)) ? R.string.bad_net : R.string.server_error;
		handler.sendMessage(handler.obtainMessage(ApiCallback.REQUEST_FAIL, pageIndex, 0, activity.getString(message)));
	}

	/**
	 * 解析列表：{"total":n,"infolist":[信息]}；出错时 {"modecode","message"}
	 */
	@Override
	public void onSuccess(Bundle result, int loadCode) {
		// Starts as a failure with the generic server-error text, so a parse exception still sends
		// this default.
		Message msg = handler.obtainMessage(ApiCallback.REQUEST_FAIL, pageIndex, 0, activity.getString(R.string.server_error));
		try {
			JSONObject json = new JSONObject(result.getString(AppConfig.jsonBackTag));
			// A non-null modecode marks a server-side error; its message replaces the default
			// text, but what stays REQUEST_FAIL.
			if (!json.isNull("modecode")) {
				msg.obj = json.optString("message");
			} else {
				ArrayList<InfoListEntity> list = new ArrayList<InfoListEntity>();
				JSONArray items = json.getJSONArray("infolist");
				for (int i = 0; i < items.length(); i++) {
					list.add(InfoListModel.parseEntity(items.getJSONObject(i)));
				}
				// Set only after every item has parsed, so a failure part way through still
				// reports REQUEST_FAIL. The loadCode parameter, not the static field, supplies the
				// code.
				msg.what = loadCode;
				msg.arg2 = json.optInt("total");
				msg.obj = list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		handler.sendMessage(msg);
	}
}
