package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.dialog.AttachmentActionDialog;

class ReportSendAttachmentListener implements AttachmentActionDialog.OnSelectListener {
	ReportSendActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4632, 4633});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportSendAttachmentListener(ReportSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onSelected(String data);
}
