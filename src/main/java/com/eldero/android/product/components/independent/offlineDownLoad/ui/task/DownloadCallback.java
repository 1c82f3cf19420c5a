/*
 * Checks chosen channels for new resource packages: checkUpdates sends a GET with request tag 124
 * and this object as callback; on success the "resource" array is read into records,
 * saveUpdateResults stores each url and flags channels whose package time changed, and the list
 * goes to the handler as message 212. A failed request sends message 0.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

import com.eldero.android.product.jni.NativeApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class DownloadCallback implements Callback {

	private Activity activity;
	private Handler handler;

	static {
		fixHelper.fixfunc(new int[]{7482, 7483, 7484, 7485, 7486});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public DownloadCallback(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	// 记下各频道最新的资源包，把结果交给界面（212）
	@Override
	public void onSuccess(Bundle bundle, int requestTag) {
		// A JSON error leaves the list empty or cut short at the faulty entry, and that list is
		// still saved and sent as 212.
		ArrayList<DownloadRecord> list = parseResources(bundle.getString(AppConfig.jsonBackTag));
		new ResourceDao(activity).saveUpdateResults(list);
		handler.sendMessage(handler.obtainMessage(212, list));
	}

	@Override
	public void onError(Bundle bundle, int requestTag) {
		handler.sendEmptyMessage(0);
	}

	private ArrayList<DownloadRecord> parseResources(String value) {
		ArrayList<DownloadRecord> list = new ArrayList<DownloadRecord>();
		try {
			JSONArray array = new JSONObject(value).getJSONArray("resource");
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				DownloadRecord record = new DownloadRecord();
				// optString yields an empty string for a missing key, so a record may carry an
				// empty resourceid.
				record.setStartTime(json.optString("resourceid"));
				record.setParentName(json.optString("ziptime"));
				record.setUrl(json.optString("url"));
				list.add(record);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	// 向服务器检查这些频道有没有新的资源包
	public void checkUpdates(String value, String path) {
		HttpExecutor.get(NativeApi.getInstance().getOfflineCheckUrl(value, path), 124, this);
	}

}
