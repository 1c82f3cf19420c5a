/*
 * Receives results on the UI thread for ReportDetailActivity and routes them by message code. A
 * loaded report detail is stored and rendered. A loaded comment list is stored, and rendered only
 * once a detail exists. A posted comment closes the dialog and reloads the comments. Failures show
 * a toast. The handler passes itself to CommentLoader, so the reloaded comments come back through
 * this same method.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.app.AlertDialog;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.interaction.comment.model.CommentApi;
import com.eldero.android.product.components.interaction.comment.model.CommentItem;
import com.eldero.android.product.components.interaction.comment.model.CommentLoader;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;
import com.eldero.android.product.jni.ApiCallback;

import java.util.ArrayList;

class ReportDetailHandler extends Handler {
	ReportDetailActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4531, 4532});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportDetailHandler(ReportDetailActivity activity) {
		this.activity = activity;
	}

	// 456 详情；评论列表 requestDone / requestFailed；111 评论发表成功（没有详情时也是111，那时没有对话框）；0 加载失败
	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what == 456) {
			ReportDetailActivity.storeReportDetail(activity, (ReportDetail) msg.obj);
			activity.loadHtml();
		} else if (msg.what == ApiCallback.requestDone) {
			ReportDetailActivity.setCommentsOf(activity, (ArrayList<CommentItem>) msg.obj);
			// Comments can arrive before the detail; in that case nothing is rendered here, and
			// rendering happens in the 456 branch.
			if (ReportDetailActivity.reportDetailOf(activity) != null) {
				activity.loadHtml();
			}
		} else if (msg.what == CommentApi.COMMENT_TYPE) {
			AlertDialog dialog = ReportDetailActivity.commentDialogOf(activity);
			// For this code the dialog may be absent or already closed, so the success toast
			// appears only when this branch closes an open dialog.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				MessageToast.getInstance().show(activity.getString(R.string.comment_success), activity);
			}
			new CommentLoader(activity).loadComments(ReportDetailActivity.reportIdOf(activity), this);
		} else if (msg.what == ApiCallback.requestFailed) {
			MessageToast.getInstance().show((String) msg.obj, activity);
		} else if (msg.what == 0) {
			MessageToast.getInstance().show(activity.getString(R.string.bad_net), activity);
		}
	}
}
