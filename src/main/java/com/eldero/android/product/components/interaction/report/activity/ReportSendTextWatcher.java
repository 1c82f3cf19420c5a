/*
 * Caps the report text at ReportSendActivity.MAX_LENGTH and updates the count label, doing all its
 * work in afterTextChanged.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;

class ReportSendTextWatcher implements TextWatcher {
	ReportSendActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4991, 4992, 4993, 4994});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportSendTextWatcher(ReportSendActivity activity) {
		this.activity = activity;
	}

	// 超过字数的部分删掉并提示；删后会再回调一次，更新字数
	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > ReportSendActivity.MAX_LENGTH) {
			// Trimming edits the text again and calls this method once more. For example, 520
			// characters become 500, and that second call updates the count, so this one returns.
			s.delete(ReportSendActivity.MAX_LENGTH, s.length());
			MessageToast.getInstance().show(activity.getString(R.string.comment_too_long, ReportSendActivity.MAX_LENGTH), activity);
			return;
		}
		// The length is read from the edit box itself, which matches s here because this watcher
		// is attached to contentEdit.
		ReportSendActivity.textCountOf(activity).setText(activity.getString(R.string.comment_count,
				ReportSendActivity.contentEditOf(activity).length(), ReportSendActivity.MAX_LENGTH));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
