package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

class ReportDetailDismissListener implements DialogInterface.OnDismissListener {
	ReportDetailActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{3947, 3948});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportDetailDismissListener(ReportDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onDismiss(DialogInterface dialog);
}
