/*
 * Click handler that takes the detail screen back through the activity's normal back handling, so
 * the same path runs as for the back key.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ReportDetailClickListener implements View.OnClickListener {
	ReportDetailActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4358, 4359});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportDetailClickListener(ReportDetailActivity activity) {
		this.activity = activity;
	}

	// 返回
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
