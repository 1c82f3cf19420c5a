package com.unionpay.mobile.android.util;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.unionpay.mobile.android.net.NetRequest;

public final class NetworkTask implements Handler.Callback, Runnable {
	private NetRequest request;

	private Handler handler;

	private ResultListener listener;

	static {
		fixHelper.fixfunc(new int[] { 2356, 2357, 2358, 2359 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public NetworkTask(String url, ResultListener listener) {
		this.listener = listener;
	}

	public final native void start();
	
	@Override
	public final native boolean handleMessage(Message msg);

	@Override
	public final native void run();

	public interface ResultListener {
		public void onResult(int result, byte[] data);
	}
}
