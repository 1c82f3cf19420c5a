/*
 * Turns PoiSearcher replies into the suggestion list of RouteSearchFragment: the result list is
 * stored as poiInfos and then shown through showTips.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.smartbus.model.map.PoiSearcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线查询界面的 Handler
 *
 */
class RouteSearchHandler extends Handler {

	RouteSearchFragment fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2489, 2490});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	RouteSearchHandler(RouteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// 没有结果时提示为空
		if (msg.what == PoiSearcher.SUCCESS) {
			// On SUCCESS, msg.obj is taken to be the List of PoiInfo rows.
			RouteSearchFragment.setPoiInfosOf(fragment, (List) msg.obj);
		} else {
			// Storing an empty list rather than leaving the old one makes showTips show the empty
			// text instead of stale suggestions.
			RouteSearchFragment.setPoiInfosOf(fragment, new ArrayList());
		}
		RouteSearchFragment.displayTips(fragment);
	}
}
