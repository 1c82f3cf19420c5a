/*
 * Handles the choice made in an attachment delete prompt on ReportSendActivity. It matches the
 * chosen text against the three delete strings, clears that attachment's state, hides its preview
 * and shows its add button again. The same class serves all three long-click listeners, since the
 * chosen string tells the cases apart.
 */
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
			ReportSendActivity.setImageFileOf(activity, null);
			ReportSendActivity.setImagePathOf(activity, null);
			// Clearing fileList drops every selected image, not only the previewed one, so none of
			// them is uploaded.
			ReportSendActivity.fileListOf(activity).clear();
			ReportSendActivity.imageViewOf(activity).setVisibility(View.GONE);
			ReportSendActivity.upImageViewOf(activity).setVisibility(View.VISIBLE);
		} else if (data.equals(activity.getString(R.string.report_delete_video))) {
			ReportSendActivity.setVideoFileOf(activity, null);
			ReportSendActivity.setVideoPathOf(activity, null);
			ReportSendActivity.videoViewOf(activity).setVisibility(View.GONE);
			ReportSendActivity.upVideoViewOf(activity).setVisibility(View.VISIBLE);
		} else if (data.equals(activity.getString(R.string.report_delete_audio))) {
			ReportSendActivity.setRecordFileOf(activity, null);
			ReportSendActivity.setAudioPathOf(activity, null);
			// hasAudio must be cleared too, because submission adds the recording based on that
			// flag.
			ReportSendActivity.setHasAudioOf(activity, false);
			ReportSendActivity.audioViewOf(activity).setVisibility(View.GONE);
			ReportSendActivity.upAudioViewOf(activity).setVisibility(View.VISIBLE);
		}
		// The bar is hidden only once the image, video and audio are all gone; for example,
		// deleting the video while a recording remains keeps the bar shown.
		if (ReportSendActivity.imageFileOf(activity) == null && ReportSendActivity.videoFileOf(activity) == null
				&& !ReportSendActivity.hasAudioOf(activity) && ReportSendActivity.audioPathOf(activity) == null) {
			ReportSendActivity.upfileLayoutOf(activity).setVisibility(View.GONE);
		}
	}
}
