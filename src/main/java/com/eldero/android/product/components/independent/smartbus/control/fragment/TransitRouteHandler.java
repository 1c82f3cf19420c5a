package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.eldero.android.product.components.independent.smartbus.model.map.GeoCodeSearcher;
import com.eldero.android.product.components.independent.smartbus.model.map.RoutePlanner;

/**
 * 公交路线结果界面的 Handler
 *
 */
class TransitRouteHandler extends Handler {
	TransitRouteFragment fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2286, 2287});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	TransitRouteHandler(TransitRouteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == GeoCodeSearcher.SUCCESS) {
			LatLng location = ((GeoCodeResult) msg.obj).getLocation();
			if (TransitRouteFragment.access$4100(fragment) == null) {
				// 起点已知，再查终点
				TransitRouteFragment.access$2100(fragment, location);
				TransitRouteFragment.access$3500(fragment).geocode(TransitRouteFragment.access$2500(fragment),
						TransitRouteFragment.access$2900(fragment));
			} else {
				// 终点已知，查公交方案
				TransitRouteFragment.access$2800(fragment, location);
				TransitRouteFragment.access$2400(fragment, new RoutePlanner(TransitRouteFragment.access$3600(fragment),
						fragment.getActivity(), TransitRouteFragment.access$2500(fragment)));
				TransitRouteFragment.access$4000(fragment).planRoute(TransitRouteFragment.access$4100(fragment),
						TransitRouteFragment.access$3800(fragment), 3);
			}
		} else if (msg.what == RoutePlanner.TRANSIT_SUCCESS) {
			TransitRouteResult result = (TransitRouteResult) msg.obj;
			TransitRouteFragment.access$2300(fragment, result);
			TransitRouteFragment.access$2600(fragment, result.getRouteLines());
			TransitRouteFragment.access$2700(fragment, false);
			TransitRouteFragment.access$3200(fragment);
		} else {
			// 地址或方案没有查到
			TransitRouteFragment.access$2600(fragment, null);
			TransitRouteFragment.access$3200(fragment);
		}
	}
}
