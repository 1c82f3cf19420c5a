package com.eldero.android.product.components.interaction.comment.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class CommentHandler extends Handler
{
	CommentAdapter adapter;

	static {
		fixHelper.fixfunc(new int[]{5205, 5206});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	CommentHandler(CommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public native void handleMessage(Message msg);
}
