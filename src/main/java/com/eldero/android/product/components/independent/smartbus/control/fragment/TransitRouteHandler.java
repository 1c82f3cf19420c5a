/*
 * Runs the geocode-then-plan sequence for TransitRouteFragment. A geocode result while the start
 * is unknown becomes the start and triggers the end geocode; otherwise it becomes the end and a
 * RoutePlanner request follows. A TRANSIT_SUCCESS reply stores the result and its lines, sets
 * hasMore to false and shows the plans; any other message shows the empty layout.
 */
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
			// searchRoute leaves startLatLng null unless the my-location preset already supplied
			// it.
			if (TransitRouteFragment.startLatLngOf(fragment) == null) {
				// 起点已知，再查终点
				TransitRouteFragment.setStartLatLngOf(fragment, location);
				TransitRouteFragment.routeModelOf(fragment).geocode(TransitRouteFragment.cityNameOf(fragment),
						TransitRouteFragment.endNameOf(fragment));
			} else {
				// 终点已知，查公交方案
				TransitRouteFragment.setEndLatLngOf(fragment, location);
				// A new RoutePlanner is made for each plan request and given this same handler, so
				// its reply returns here as TRANSIT_SUCCESS or another message.
				TransitRouteFragment.setLineModelOf(fragment, new RoutePlanner(TransitRouteFragment.handlerOf(fragment),
						fragment.getActivity(), TransitRouteFragment.cityNameOf(fragment)));
				TransitRouteFragment.lineModelOf(fragment).planRoute(TransitRouteFragment.startLatLngOf(fragment),
						TransitRouteFragment.endLatLngOf(fragment), 3);
			}
		} else if (msg.what == RoutePlanner.TRANSIT_SUCCESS) {
			TransitRouteResult result = (TransitRouteResult) msg.obj;
			TransitRouteFragment.setRouteResultOf(fragment, result);
			TransitRouteFragment.setRouteLinesOf(fragment, result.getRouteLines());
			// hasMore is always set false after a successful plan reply.
			TransitRouteFragment.setHasMoreOf(fragment, false);
			TransitRouteFragment.displayRoutes(fragment);
		} else {
			// 地址或方案没有查到
			TransitRouteFragment.setRouteLinesOf(fragment, null);
			TransitRouteFragment.displayRoutes(fragment);
		}
	}
}
