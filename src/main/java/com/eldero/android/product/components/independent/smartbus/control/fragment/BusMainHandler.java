/*
 * Receives the location result for BusMainFragment and writes it straight into that fragment's
 * package-visible fields. A success with a non-empty city sets the title, trims the city, stores
 * city and position in the application extras and opens the route pages. Any other outcome shows
 * the empty layout.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class BusMainHandler extends Handler {
	final BusMainFragment fragment;
	BusMainHandler(BusMainFragment fragment){
		this.fragment = fragment;
		
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 设置显示的文字
		if (msg.what == fragment.locationService.LOCATION_SUCCESS) {
			fragment.city = fragment.locationService.getCity();
			// A null city fails the second test and falls through to the empty layout.
			if (!"".equals(fragment.city)&&fragment.city!=null) {
				// The title keeps the full name; only the stored city is trimmed below.
				fragment.titleView.setText(fragment.city + "公交");
				// 去掉末尾的“市”，没有时保留原名
				int cityEnd = fragment.city.indexOf("市");
				if (cityEnd >= 0) {
					// The cut is at the first 市, so "北京市" gives index 2 and becomes "北京".
					fragment.city = fragment.city.substring(0, cityEnd);
				}
				Log.i("fpp123", "定位通知city2" + fragment.city);
				// 设置位置
				fragment.location = fragment.locationService.getLocation();
				// 把城市和经纬度存储起来
				fragment.app.extras.put("city", fragment.city);
				// RouteSearchFragment later reads "city" and TransitRouteFragment reads "latlng"
				// from these extras.
				fragment.app.extras.put("latlng", fragment.location);
				fragment.showBusRoute();
			}else {
				fragment.emptyLayout.setVisibility(View.VISIBLE);
			}
		} else if (msg.what == fragment.locationService.LOCATION_FAILURE) {
			fragment.emptyLayout.setVisibility(View.VISIBLE);
		}
	}
}
