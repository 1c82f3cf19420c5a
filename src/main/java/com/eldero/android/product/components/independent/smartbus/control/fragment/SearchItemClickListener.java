/*
 * Opens SmartBusStationActivity for a tapped station from the search history of PoiSearchFragment,
 * passing the station name as both search term and title.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusStationActivity;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;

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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击历史站点，查看经过该站的线路
		String name = ((BusCategoryEntity) PoiSearchFragment.stationsOf(fragment).get(position)).getTypeName();
		Intent intent = new Intent(fragment.getActivity(), SmartBusStationActivity.class);
		intent.putExtra("message", name);
		intent.putExtra("title", name);
		intent.putExtra("searchType", 0);
		intent.putExtra("type", 3);
		fragment.startActivity(intent);
	}

}
