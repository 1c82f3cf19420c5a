package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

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

	@Override
	public native void onSuccess(Bundle bundle, int requestTag);

	@Override
	public native void onError(Bundle bundle, int requestTag);

	private native ArrayList<DownloadRecord> a(String value);

	public native void checkUpdates(String value, String path);

}
