/*
 * Submit button handler of the write-comment dialog: trims the text, refuses an empty result, and
 * sends it through the activity's CommentApi as either a new comment or a reply.
 */
package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;

class SubmitClickListener implements View.OnClickListener
{
	EditText editText;
	CommentListActivity activity;

	static {
		fixHelper.fixfunc(new int[]{6307, 6308});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	SubmitClickListener(CommentListActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}
	
	// 提交：内容不能为空；输入框带着被回复的评论时是回复
	@Override
	public void onClick(View view) {
		String content = editText.getText().toString().trim();
		// Whitespace-only input trims to empty and is refused with a toast.
		if (content.length() == 0) {
			MessageToast.getInstance().show(activity.getString(R.string.comment_empty), activity);
			return;
		}
		String[] target = (String[]) editText.getTag();
		// The EditText tag is the String array of comment id and user name set in
		// CommentListActivity.onClick; without a tag the text is published as a new comment.
		if (target == null) {
			CommentListActivity.commentApiOf(activity).publishComment(CommentListActivity.infoIdOf(activity),
					CommentListActivity.infoTitleOf(activity), CommentListActivity.infoUrlOf(activity), content,
					Integer.parseInt(CommentListActivity.commentTypeOf(activity)));
		} else {
			CommentListActivity.commentApiOf(activity).replyComment(CommentListActivity.infoIdOf(activity),
					CommentListActivity.infoTitleOf(activity), CommentListActivity.infoUrlOf(activity),
					target[0], target[1], content);
		}
	}
}
