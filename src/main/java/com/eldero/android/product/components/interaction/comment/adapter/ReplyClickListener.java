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
	
	@Override
	public native void onClick(View v);	
}
