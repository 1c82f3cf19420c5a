package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.widget.RadioGroup;

import com.ali.fixHelper;

class ReportSendTabListener implements RadioGroup.OnCheckedChangeListener {
	ReportSendActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4615, 4616});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportSendTabListener(ReportSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onCheckedChanged(RadioGroup group, int checkedId);
}
