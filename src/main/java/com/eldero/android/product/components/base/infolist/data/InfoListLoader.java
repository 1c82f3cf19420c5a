package com.eldero.android.product.components.base.infolist.data;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

public class InfoListLoader implements Callback {
	public static int loadCode = 111;
	private com.lidroid.xutils.HttpUtils httpUtils;
	private Activity activity;
	private Handler handler;
	private int pageIndex;

	static {
		fixHelper.fixfunc(new int[]{2464, 2465, 2466, 2467, 2468, 2469});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public InfoListLoader(Activity context, Handler sentHandler) {
		super();
		httpUtils = new com.lidroid.xutils.HttpUtils();
		activity = context;
		handler = sentHandler;
	}

	public native void loadUrl(String url);

	public native void loadPage(String infoId, final int pageIndex);

	/** 取消网络请求 */
	public native void cancelLoad();

	@Override
	public native void onError(Bundle arg0, int arg1);

	@Override
	public native void onSuccess(Bundle result, int loadCode);
}
