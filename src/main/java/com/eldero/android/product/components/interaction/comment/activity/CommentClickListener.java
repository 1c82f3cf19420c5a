/*
 * Cancel button handler of the write-comment dialog. It dismisses the dialog the activity
 * currently holds, which is the one showCommentDialog created most recently.
 */
package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class CommentClickListener implements View.OnClickListener
{
	CommentListActivity activity;

	static {
		fixHelper.fixfunc(new int[]{6590, 6591});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	CommentClickListener(CommentListActivity activity) {
		this.activity = activity;
	}
	
	// 取消：关掉写评论的对话框
	@Override
	public void onClick(View v) {
		CommentListActivity.dialogOf(activity).dismiss();
	}
}
