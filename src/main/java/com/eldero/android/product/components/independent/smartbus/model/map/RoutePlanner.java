/*
 * Plans a route between two coordinates by driving, transit or walking. planRoute creates a
 * RoutePlanSearch bound to this object when none exists yet, then dispatches on type: 2 for
 * driving, 3 for transit in the constructor's city, and 4 for walking. Each result callback posts
 * the matching success code with the result as msg.obj, or FAILURE. A null activity or any other
 * type value sends no message at all, so the handler must not wait for a reply in those cases.
 */
package com.eldero.android.product.components.independent.smartbus.model.map;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.eldero.android.product.application.MyApplication;

/**
 * 本类处理方案查询
 */
public class RoutePlanner implements OnGetRoutePlanResultListener {
	private MyApplication application;
	// 路线检索实例
	private RoutePlanSearch routePlanSearch = null;
	// 查询方案成功个对应的标识
	public static int TRANSIT_SUCCESS = 6666;// 公交查询成功
	public static int DRIVING_SUCCESS = 7777;// 自驾查询成功
	public static int WALKING_SUCCESS = 8888;// 步行查询成功
	public static int FAILURE = 0;// 查询失败
	// 记录城市
	private String city;
	// 用于将 路线 查询结果通过Handler传送至主线程
	private Handler handler;
	private Activity activity;

	public RoutePlanner(Handler handler, Activity activity, String city) {
		super();
		this.handler = handler;
		this.activity = activity;
		this.city = city;
	}

	/**
	 * 
	 * @param from
	 *            起点
	 * @param to
	 *            终点
	 * @param type
	 *            查询类型的标识,2为自驾，3为公交，4为步行
	 */
	public void planRoute(LatLng from, LatLng to, int type) {

		// Without an activity, planRoute only logs the handler; no search runs and no message is
		// posted.
		if (activity == null) {
			Log.d("HC", handler.toString());
		} else {
			try {
				application = ((MyApplication) activity.getApplication());
				// 初始化SDK
				SDKInitializer.initialize(application);
				// The search instance is created once and reused on later calls, unlike the other
				// searchers, which build a new instance for each search.
				if (routePlanSearch == null) {
					routePlanSearch = RoutePlanSearch.newInstance();
					routePlanSearch.setOnGetRoutePlanResultListener(this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			application = ((MyApplication) activity.getApplication());
			// 初始化SDK
			SDKInitializer.initialize(application);
			if (routePlanSearch == null) {
				routePlanSearch = RoutePlanSearch.newInstance();
				routePlanSearch.setOnGetRoutePlanResultListener(this);
			}
			PlanNode stNode = PlanNode.withLocation(from);
			PlanNode enNode = PlanNode.withLocation(to);

			if (type == 2) {
				routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
						.from(stNode).to(enNode));

			} else if (type == 3) {
				// Only the transit search takes the city; the driving and walking searches use the
				// two coordinates alone.
				routePlanSearch.transitSearch(new TransitRoutePlanOption()
						.from(stNode).city(city).to(enNode)
						.policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST));
			} else if (type == 4) {
				routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(
						stNode).to(enNode));
			}
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// Every code other than NO_ERROR, including an ambiguous address, returns FAILURE here
		// with no obj.
		if ((result == null || result.error != SearchResult.ERRORNO.NO_ERROR)) {
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
			return;
		}

		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			Message msg = new Message();
			msg.what = DRIVING_SUCCESS;
			msg.obj = result;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		// As with driving, any error posts FAILURE with no obj and returns, so a message reaching
		// the code below always carries a usable result.
		if ((result == null || result.error != SearchResult.ERRORNO.NO_ERROR)) {
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
			return;
		}

		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			Message msg = new Message();
			// The receiver tells the three success codes apart by msg.what and casts msg.obj to
			// the matching result type.
			msg.what = TRANSIT_SUCCESS;
			msg.obj = result;
			handler.sendMessage(msg);

		}
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// A null result or an error code ends with FAILURE here, before any WALKING_SUCCESS
		// message is built.
		if ((result == null || result.error != SearchResult.ERRORNO.NO_ERROR)) {
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
			return;
		}

		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			Message msg = new Message();
			msg.what = WALKING_SUCCESS;
			msg.obj = result;
			handler.sendMessage(msg);
		}
	}
}
