package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * 公交路线搜索点击事件
 *
 */
class RouteItemClickListener implements AdapterView.OnItemClickListener {

	RouteSearchFragment fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2474, 2475});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	RouteItemClickListener(RouteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
