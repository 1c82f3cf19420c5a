package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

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

	@Override
	public native void afterTextChanged(Editable s);

	@Override
	public native void beforeTextChanged(CharSequence s, int start,
			int count, int after);

	@Override
	public native void onTextChanged(CharSequence s, int start, int before,
			int count);
}
