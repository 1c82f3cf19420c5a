package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * 列表项的点击监听
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

	PoiSearchFragment fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2675, 2676});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	SearchItemClickListener(PoiSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
