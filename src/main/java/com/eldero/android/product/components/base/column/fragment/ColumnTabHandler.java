package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * 栏目tabfragment的handler
 */
class ColumnTabHandler extends Handler {

	ColumnTabFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4319, 4320});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnTabHandler(ColumnTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void handleMessage(Message msg);
}
