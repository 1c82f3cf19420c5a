/*
 * Runs each request on its own new thread and posts the result back to the main thread. On that
 * thread it calls onSuccess with the response body, or onError with a bad-network or server-error
 * tag stored under the same Bundle key.
 */
package com.eldero.android.platform.util.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.eldero.android.platform.util.AppConfig;

import java.io.IOException;
import java.util.Map;

/**
 * 异步HTTP请求：在后台线程请求，在主线程回调
 */
public class HttpExecutor {
	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread started the
	 * request.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void get(String url, int requestCode, Callback callback) {
		// Null params make HttpUtils.request send a GET.
		execute(url, null, requestCode, callback);
	}

	public static void post(String url, Map<String, String> params, int requestCode, Callback callback) {
		execute(url, params, requestCode, callback);
	}

	private static void execute(final String url, final Map<String, String> params, final int requestCode, final Callback callback) {
		new Thread() {
			@Override
			public void run() {
				final Bundle bundle = new Bundle();
				boolean success = false;
				// When no network is available, the request is not attempted and the failure is
				// reported as bad network.
				if (!NetworkUtils.isNetworkAvailable(AppConfig.appContext)) {
					bundle.putString(AppConfig.jsonBackTag, AppConfig.badNetworkTag);
				} else {
					try {
						bundle.putString(AppConfig.jsonBackTag, HttpUtils.request(url, params));
						success = true;
					} catch (HttpUtils.HttpStatusException e) {
						bundle.putString(AppConfig.jsonBackTag, AppConfig.serverErrorTag);
					} catch (IOException e) {
						bundle.putString(AppConfig.jsonBackTag, AppConfig.badNetworkTag);
					}
				}
				// A final copy is needed because the Runnable below can only capture final locals.
				final boolean succeeded = success;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (succeeded) {
							callback.onSuccess(bundle, requestCode);
						} else {
							callback.onError(bundle, requestCode);
						}
					}
				});
			}
		}.start();
	}
}
