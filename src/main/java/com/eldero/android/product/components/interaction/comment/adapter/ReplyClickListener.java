/*
 * Reply button handler for one comment row.
 */
package com.eldero.android.product.components.interaction.comment.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ReplyClickListener implements View.OnClickListener
{
	int position;
	String commentId;
	String replyTo;
	CommentAdapter adapter;

	static {
		fixHelper.fixfunc(new int[]{5050, 5051});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ReplyClickListener(CommentAdapter adapter, int position,
			String commentId, String replyTo) {
		this.adapter = adapter;
		this.position = position;
		this.commentId = commentId;
		this.replyTo = replyTo;
	}
	
	// 回复：记下这一条，带着被回复的评论（编号、用户名）交给评论列表界面
	@Override
	public void onClick(View v) {
		// Records this row as the adapter's index, tags the clicked view with the comment id and
		// user name, and passes it to the adapter's context. The cast requires that context to be
		// a View.OnClickListener; CommentListActivity handles the click under the comment_reply
		// id.
		CommentAdapter.setIndexOf(adapter, position);
		v.setTag(new String[]{commentId, replyTo});
		((View.OnClickListener) CommentAdapter.contextOf(adapter)).onClick(v);
	}
}
