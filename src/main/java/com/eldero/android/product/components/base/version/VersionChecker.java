/*
 * Singleton that drives the update flow. check sends a GET to the URL supplied by NativeApi with a
 * VersionCheckListener. Depending on the response, the listener calls showUpdateDialog or
 * showForcedUpdateDialog, and that dialog's positive button calls downloadApk. downloadApk starts
 * a new ApkDownloadTask for each request.
 */
package com.eldero.android.product.components.base.version;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.eldero.android.R;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.platform.widget.materialdialogs.Theme;
import com.eldero.android.product.jni.NativeApi;

import java.util.HashMap;

public class VersionChecker {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static VersionChecker instance = new VersionChecker();
	private static int requestType = 0; // 版本检查跟关于中检查更新都用这个
	
	private VersionChecker(){}
	
	public static VersionChecker getInstance(){
		return instance;
	}

	/**
	 * 版本检测的核心 最终如果需要更新则弹出更新提示框
	 * */
	public void check(String tag, Activity activity, MaterialDialog dialog) {
		String versionUrl = NativeApi.getInstance().getVersionCheckUrl();
		Log.i("fpp123", "检查版本更新"+versionUrl);
		// requestType is passed to HttpExecutor.get unchanged, together with the listener that
		// handles the reply.
		HttpExecutor.get(versionUrl, requestType, new VersionCheckListener(this, dialog, tag, activity));
	}

	void showUpdateDialog(Context context, HashMap<String, String> map) {
		// With autoDismiss off, UpdateDialogCancelableCallback has to close the dialog itself on
		// either button.
		new MaterialDialog.Builder(context)
			.theme(Theme.LIGHT)
			.autoDismiss(false)
			.title(R.string.check_version_prompt_update)
			.content(map.get("prompt"))
			.positiveText(R.string.sure)
			.negativeText(R.string.cancle)
			.negativeColor(Color.parseColor("#444344"))
			.callback(new UpdateDialogCancelableCallback(this, context, map))
			.show();
	}

	final void showForcedUpdateDialog(Context context, HashMap<String, String> map) {

		// cancelable(false) blocks back and outside touches, but the negative button still closes
		// the dialog through UpdateDialogCallback.
		new MaterialDialog.Builder(context)
			.theme(Theme.LIGHT)
			.cancelable(false)
			.title(R.string.check_version_prompt_update)
			.content(map.get("prompt"))
			.positiveText(R.string.sure)
			.negativeText(R.string.cancle)
			.callback(new UpdateDialogCallback(this, context, map))
			.show(); // 显示
	}

	void downloadApk(Context context, String downUrl) {
		// An AsyncTask runs only once, so each download gets a new instance.
		ApkDownloadTask task = new ApkDownloadTask(context, downUrl);
		task.execute(new Void[] {});
	}

}
