package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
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

	// 删除选中的附件，收起它的预览、放出添加按钮；没有附件时收起附件栏
	@Override
	public void onSelected(String data) {
		if (data.equals(activity.getString(R.string.report_delete_image))) {
			ReportSendActivity.access$3000(activity, null);
			ReportSendActivity.access$4300(activity, null);
			ReportSendActivity.access$4200(activity).clear();
			ReportSendActivity.access$3800(activity).setVisibility(View.GONE);
			ReportSendActivity.access$3600(activity).setVisibility(View.VISIBLE);
		} else if (data.equals(activity.getString(R.string.report_delete_video))) {
			ReportSendActivity.access$2300(activity, null);
			ReportSendActivity.access$2400(activity, null);
			ReportSendActivity.access$3400(activity).setVisibility(View.GONE);
			ReportSendActivity.access$3300(activity).setVisibility(View.VISIBLE);
		} else if (data.equals(activity.getString(R.string.report_delete_audio))) {
			ReportSendActivity.access$2700(activity, null);
			ReportSendActivity.access$2800(activity, null);
			ReportSendActivity.access$2500(activity, false);
			ReportSendActivity.access$3200(activity).setVisibility(View.GONE);
			ReportSendActivity.access$3500(activity).setVisibility(View.VISIBLE);
		}
		if (ReportSendActivity.access$2900(activity) == null && ReportSendActivity.access$3700(activity) == null
				&& !ReportSendActivity.access$3900(activity) && ReportSendActivity.access$4000(activity) == null) {
			ReportSendActivity.access$3100(activity).setVisibility(View.GONE);
		}
	}
}
