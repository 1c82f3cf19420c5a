package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;

class ReportDetailTextWatcher implements TextWatcher {
	ReportDetailActivity activity;
	EditText editText;
	TextView countView;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{3939, 3940, 3941, 3942});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportDetailTextWatcher(ReportDetailActivity activity, EditText editText,TextView countView) {
		this.activity = activity;
		this.editText = editText;
		this.countView = countView;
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
