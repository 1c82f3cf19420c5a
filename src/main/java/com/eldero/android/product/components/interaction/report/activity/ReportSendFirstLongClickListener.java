/*
 * Long-click on the image preview of ReportSendActivity opens a one-item prompt offering to delete
 * the image; the choice goes to ReportSendAttachmentListener.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.dialog.AttachmentActionDialog;

import java.util.Arrays;

class ReportSendFirstLongClickListener implements View.OnLongClickListener {
	ReportSendActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4997, 4998});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportSendFirstLongClickListener(ReportSendActivity activity) {
		this.activity = activity;
	}

	// 长按附件：询问是否删除它
	@Override
	public boolean onLongClick(View v) {
		new AttachmentActionDialog(activity, Arrays.asList(activity.getString(R.string.report_delete_image)),
				new ReportSendAttachmentListener(activity)).show();
		// Returning true consumes the long click, so no ordinary click fires afterwards.
		return true;
	}
}
