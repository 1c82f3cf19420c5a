/*
 * Runs when the comment dialog of a ReportDetailActivity is dismissed: it clears the activity's
 * shown flag so ReportDetailActionClickListener can open the dialog again, then hides the soft
 * keyboard.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.util.UiUtils;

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

	// 评论框关掉后收起键盘，可再弹出
	@Override
	public void onDismiss(DialogInterface dialog) {
		// Without this reset, later taps on the comment action would do nothing.
		ReportDetailActivity.setCommentDialogShownOf(activity, false);
		new UiUtils().hideKeyboardFor(activity);
	}
}
