/*
 * Opens the comment dialog of a ReportDetailActivity on click, using the activity's shown flag so
 * that repeated taps open it only once; ReportDetailDismissListener clears the flag when the
 * dialog closes.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ReportDetailActionClickListener implements View.OnClickListener {
	ReportDetailActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4392, 4393});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportDetailActionClickListener(ReportDetailActivity activity) {
		this.activity = activity;
	}

	// 写评论：弹出评论框（已弹出时不再弹）
	@Override
	public void onClick(View view) {
		if (!ReportDetailActivity.commentDialogShownOf(activity)) {
			// The flag is set first and stays true until the dialog is dismissed.
			ReportDetailActivity.setCommentDialogShownOf(activity, true);
			ReportDetailActivity.openCommentDialog(activity);
		}
	}
}
