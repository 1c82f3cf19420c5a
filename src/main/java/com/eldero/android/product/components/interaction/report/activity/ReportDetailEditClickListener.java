package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;

class ReportDetailEditClickListener implements View.OnClickListener {
	ReportDetailActivity activity;
	EditText editText;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4007, 4008});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportDetailEditClickListener(ReportDetailActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	// 发表评论（爆料的评论类型为2）：内容不能为空
	@Override
	public void onClick(View view) {
		String content = editText.getText().toString().trim();
		// The content is trimmed first, so input that is only spaces counts as empty and nothing
		// is sent.
		if (content.length() == 0) {
			MessageToast.getInstance().show(activity.getString(R.string.comment_empty), activity);
			return;
		}
		// If the detail has not loaded yet, the comment is still sent, with an empty title.
		String title = ReportDetailActivity.reportDetailOf(activity) == null ? "" : ReportDetailActivity.reportDetailOf(activity).getTitle();
		ReportDetailActivity.commentRequestOf(activity).publishComment(ReportDetailActivity.reportIdOf(activity), title, "", content, 2);
	}
}
