package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * 公交路线结果列表的点击事件
 * 
 */
class TransitItemClickListener implements AdapterView.OnItemClickListener {

	TransitRouteFragment fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2430, 2431});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	TransitItemClickListener(TransitRouteFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
