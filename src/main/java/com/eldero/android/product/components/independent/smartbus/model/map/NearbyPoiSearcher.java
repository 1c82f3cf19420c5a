/*
 * Searches for points of interest by keyword within 1000 m of a given point, one page per call.
 * searchNearby initializes the SDK, creates a PoiSearch bound to this object and starts the query.
 * onGetPoiResult posts one message per result: SUCCESS with the result list as obj, ERROR for a
 * key or authorization problem, or FAILURE for a null result, not-found or any other error.
 */
package com.eldero.android.product.components.independent.smartbus.model.map;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.eldero.android.product.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类检索附近POI，公交站点和线路
 */
public class NearbyPoiSearcher implements OnGetPoiSearchResultListener {
	private MyApplication application;
	// 附近POI检索实例
	private PoiSearch poiSearch = null;
	public static int SUCCESS = 5555;// 查询成功
	public static int FAILURE = 0;// 查询失败
	public static int ERROR = 1234;// 查询ERROR

	private List<PoiInfo> poiInfos = new ArrayList<PoiInfo>();
	// 用于将PoiSearch查询结果通过Handler传送至主线程
	private Handler handler;
	private Activity activity;

	public NearbyPoiSearcher(Activity activity, Handler handler) {
		super();
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * 
	 * @param pageNum
	 *            查询的页码
	 * @param keys
	 *            关键字
	 * @param location
	 *            经纬度
	 */
	public void searchNearby(int pageNum, LatLng location, String keys) {
		application = ((MyApplication) activity.getApplication());
		// 初始化SDK
		SDKInitializer.initialize(application);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		// 确定检索条件
		PoiNearbySearchOption option = new PoiNearbySearchOption();
		option.keyword(keys);
		option.location(location);
		option.pageNum(pageNum);
		// The radius is fixed at 1000 meters, so pageNum only moves through results inside that
		// circle.
		option.radius(1000);
		// 发起检索
		poiSearch.searchNearby(option);
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {

	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// RESULT_NOT_FOUND goes to the outer else branch, so it produces FAILURE rather than
		// ERROR.
		if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				poiInfos.clear();
				poiInfos = result.getAllPoi();
				Message msg = new Message();
				msg.what = SUCCESS;
				msg.obj = poiInfos;
				handler.sendMessage(msg);
			}
			// After a NO_ERROR result, none of these branches fire, so a success sends exactly one
			// message.
			if (result.error == SearchResult.ERRORNO.KEY_ERROR) {
				// key有误
				Message msg = new Message();
				msg.what = ERROR;
				handler.sendMessage(msg);
			} else if (result.error == SearchResult.ERRORNO.PERMISSION_UNFINISHED) {
				// 授权未完成
				Message msg = new Message();
				msg.what = ERROR;
				handler.sendMessage(msg);
			} else if (result.error != SearchResult.ERRORNO.NO_ERROR) {
				// 其他错误
				Message msg = new Message();
				msg.what = FAILURE;
				handler.sendMessage(msg);
			}

		} else {
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
		}
	}
}
