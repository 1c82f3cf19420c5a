package com.eldero.android.product.components.interaction.comment.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;

public class CommentLoader
{
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{6141, 6142, 6143});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public CommentLoader(Context context) {
		this.context = context;
	}

	public native void a(String infoId, Handler handler);
	
	public native void b(String commentId, Handler handler);
}
