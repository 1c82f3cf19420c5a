/*
 * Runs one NetRequest on a new background thread and delivers the outcome to a ResultListener on
 * the main thread. start creates a Handler on the main looper before launching the thread, so run
 * always has a handler to post to. The message's what is 0 with the response bytes, or 1 with null
 * when execute returns null.
 */
package com.unionpay.mobile.android.util;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.unionpay.mobile.android.net.NetRequest;
import android.os.Looper;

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
		this.request = new NetRequest(url);
	}

	/**
	 * Each call starts another thread that runs the same request again.
	 */
	public final void start() {
		handler = new Handler(Looper.getMainLooper(), this);
		new Thread(this).start();
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		// Runs on the main looper, so the listener may touch views directly.
		listener.onResult(msg.what, (byte[]) msg.obj);
		return true;
	}

	@Override
	public final void run() {
		// 后台发出请求，回答交回主线程
		byte[] data = request.execute();
		handler.sendMessage(handler.obtainMessage(data == null ? 1 : 0, data));
	}

	public interface ResultListener {
		public void onResult(int result, byte[] data);
	}
}
