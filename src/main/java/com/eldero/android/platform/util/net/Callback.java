/*
 * Receives the outcome of an HttpExecutor request on the main thread, with the response or an
 * error tag in a Bundle and the caller's request code.
 */
package com.eldero.android.platform.util.net;

import android.os.Bundle;

/**
 * 网络请求回调，在主线程执行；返回内容在 AppConfig.jsonBackTag 中
 */
public interface Callback {
	void onSuccess(Bundle bundle, int requestCode);

	void onError(Bundle bundle, int requestCode);
}
