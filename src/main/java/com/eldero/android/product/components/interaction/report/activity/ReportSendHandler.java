/*
 * Receives the submit result for ReportSendActivity. Every result closes the progress dialog and
 * shows the message in msg.obj, which must be a String. Only requestDone finishes the screen, so
 * after a failure the input stays for another try.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.jni.ApiCallback;

class ReportSendHandler extends Handler {
	ReportSendActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4862, 4863});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportSendHandler(ReportSendActivity activity) {
		this.activity = activity;
	}

	// 提交结束：关掉进度框，提示服务器的消息，成功时回到爆料列表
	@Override
	public void handleMessage(Message msg) {
		ReportSendActivity.progressDialogOf(activity).dismiss();
		MessageToast.getInstance().show((String) msg.obj, activity);
		if (msg.what == ApiCallback.requestDone) {
			activity.finish();
		}
	}
}
