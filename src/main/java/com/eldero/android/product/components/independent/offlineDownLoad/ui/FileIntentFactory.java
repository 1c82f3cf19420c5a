/*
 * Builds ACTION_VIEW intents that hand a local file to an installed app handling its MIME type;
 * each public method fixes one type and delegates to viewIntent, which builds every intent the
 * same way.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 生成用其他应用打开附件的Intent
 */
public class FileIntentFactory {

	public static Intent getExcelIntent(File file) {
		return viewIntent(file, "application/vnd.ms-excel");
	}

	public static Intent getWordIntent(File file) {
		return viewIntent(file, "application/msword");
	}

	public static Intent getPptIntent(File file) {
		return viewIntent(file, "application/vnd.ms-powerpoint");
	}

	public static Intent getPdfIntent(File file) {
		return viewIntent(file, "application/pdf");
	}

	public static Intent getVideoIntent(File file) {
		return viewIntent(file, "video/*");
	}

	private static Intent viewIntent(File file, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// NEW_TASK lets the intent be started from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type);
		return intent;
	}
}
