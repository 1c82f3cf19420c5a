/*
 * Opens the detail of a tapped transit plan in TransitRouteFragment.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.baidu.mapapi.search.route.TransitRouteLine;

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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表有下拉刷新的头部，方案从 1 开始
		if (parent.getItemAtPosition(position) instanceof TransitRouteLine) {
			// Position 1 maps to index 0, the first entry of routeLines.
			TransitRouteFragment.showRouteDetail(fragment, position - 1);
		}
	}

}
