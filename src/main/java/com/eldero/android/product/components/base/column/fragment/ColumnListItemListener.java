package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class ColumnListItemListener implements AdapterView.OnItemClickListener {

	ColumnListFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4523, 4524});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnListItemListener(ColumnListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3);

}
