/*
 * Button callback for the dialog from showForcedUpdateDialog. The positive button closes it and
 * starts the APK download from the map's "downloadurl" entry. The negative button only closes it.
 */
package com.eldero.android.product.components.base.version;

import android.content.Context;

import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

import java.util.HashMap;

class UpdateDialogCallback extends MaterialDialog.ButtonCallback {
	final VersionChecker versionChecker;
	final Context context;
	final HashMap map;

	UpdateDialogCallback(final VersionChecker versionChecker,
			final Context context, final HashMap map) {
		this.versionChecker = versionChecker;
		this.context = context;
		this.map = map;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		dialog.dismiss();
		// 下载
		this.versionChecker.downloadApk(this.context,
				(String) this.map.get("downloadurl"));
	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		super.onNegative(dialog);
		// Closed explicitly after the superclass's handling of the negative button.
		dialog.dismiss();
	}
}
