package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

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

	@Override
	public native void onClick(View view);
}
