/*
 * Cancels a comment by dismissing the dialog held by ReportDetailActivity; that dialog must
 * already exist, because the result of commentDialogOf is used without a null check.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ReportDetailOnClickListener implements View.OnClickListener {
	ReportDetailActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{3924, 3925});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportDetailOnClickListener(ReportDetailActivity activity) {
		this.activity = activity;
	}

	// 取消评论
	@Override
	public void onClick(View view) {
		ReportDetailActivity.commentDialogOf(activity).dismiss();
	}
}
