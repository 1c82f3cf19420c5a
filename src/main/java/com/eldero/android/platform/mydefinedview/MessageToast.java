/*
 * A lazily created shared toast helper that cancels any toast it showed before it shows a new
 * short one, so rapid messages replace each other instead of queueing.
 */
package com.eldero.android.platform.mydefinedview;

import android.content.Context;
import android.widget.Toast;

/**
 * 消息提示，新的提示替换正在显示的提示
 */
public class MessageToast {
	private static MessageToast instance;
	private Toast toast;

	public static MessageToast getInstance() {
		if (instance == null) {
			instance = new MessageToast();
		}
		return instance;
	}

	public void show(String message, Context context) {
		if (toast != null) {
			toast.cancel();
		}
		// The application context is used so that the toast does not keep the calling activity
		// alive.
		toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
		toast.show();
	}

	public void showMessage(String message, Context context) {
		show(message, context);
	}
}
