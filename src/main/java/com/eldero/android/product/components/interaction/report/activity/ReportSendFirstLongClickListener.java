package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ReportSendFirstLongClickListener implements View.OnLongClickListener {
	ReportSendActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4997, 4998});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportSendFirstLongClickListener(ReportSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public native boolean onLongClick(View v);
}
