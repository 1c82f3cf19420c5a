/*
 * Searches for points of interest by keyword across a city, ten results per page. search
 * initializes the SDK, creates a PoiSearch bound to this object and starts the query.
 * onGetPoiResult posts SUCCESS with the result list as obj, or FAILURE with no obj for a null
 * result, not-found or any other error. Unlike NearbyPoiSearcher, it has no separate ERROR code.
 */
package com.eldero.android.product.components.independent.smartbus.model.map;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.eldero.android.product.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class PoiSearcher implements OnGetPoiSearchResultListener{

	private MyApplication application;
	// POI检索实例
	private PoiSearch poiSearch = null;
	public static int SUCCESS = 2222;// 查询成功
	public static int FAILURE = 0;// 查询失败

	private List<PoiInfo> poiInfos = new ArrayList<PoiInfo>();
	// 用于将PoiSearch查询结果通过Handler传送至主线程
	private Handler handler;
	private Activity activity;

	public PoiSearcher(Activity activity, Handler handler) {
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
	 * @param city
	 *            城市
	 */
	public void search(int pageNum, String keys, String city) {
		application = ((MyApplication) activity.getApplication());
		// 初始化SDK
		SDKInitializer.initialize(application);
		// A new PoiSearch is created for each call, and the field keeps only the most recent one.
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		// 确定检索条件
		PoiCitySearchOption option = new PoiCitySearchOption();
		option.city(city);
		option.keyword(keys);
		option.pageNum(pageNum);
		// pageNum counts pages of this size, so a caller advances it by one to fetch the next ten
		// results.
		option.pageCapacity(10);
		// 发起检索
		poiSearch.searchInCity(option);
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {

	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// Not-found and every other error code both produce FAILURE, so the receiver cannot tell
		// them apart.
		if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				poiInfos.clear();
				poiInfos = result.getAllPoi();
				Message msg = new Message();
				msg.what = SUCCESS;
				msg.obj = poiInfos;
				handler.sendMessage(msg);
			}
			else {
				// 检索词有歧义或其他检索错误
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
