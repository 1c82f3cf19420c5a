/*
 * Fetches the offline channel list from the server with request tag 123 and hands the response to
 * ResourceListCallback, which reads handler and resourceDao from this object.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.NativeApi;
import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;

public class ResourceListLoader {

	private Activity activity;
	Handler handler;
	ResourceDao resourceDao;

	public ResourceListLoader(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * 加载网络资源
	 */
	public void loadResourceList() {
		// The DAO must exist before the request goes out, because the callback uses it when the
		// response arrives.
		resourceDao = new ResourceDao(activity);
		// 请求获取资源ID(访问服务)
		String jsonResourceid = NativeApi.getInstance().getOfflineListUrl();
		Log.i("fpp123","离线下载列表url===="+jsonResourceid);
		HttpExecutor.get(jsonResourceid, 123, new ResourceListCallback(this));
	}
}
