package com.eldero.android.product.components.interaction.blog.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * 微博Handler
 * 
 */
class BlogListHandler extends Handler {
	
	BlogListFragment fragment;

	// native 方法的实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{7938, 7939});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	BlogListHandler(BlogListFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public native void handleMessage(Message msg);
}
