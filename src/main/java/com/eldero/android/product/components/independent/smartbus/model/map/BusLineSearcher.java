/*
 * Looks up transit lines in two steps. searchPoi runs a keyword search within the city.
 * onGetPoiResult collects the uids of results typed as bus or subway lines and then calls
 * searchBusLine, which requests the details of the uid at the constructor's index. Results reach
 * the main thread through the Handler as messages with what set to BUS_LINE_SUCCESS, POI_SUCCESS
 * or FAILURE. searchPoi must run before searchBusLine, because it creates busLineSearch.
 */
package com.eldero.android.product.components.independent.smartbus.model.map;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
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

/**
 * 本类检索公交路线
 */
public class BusLineSearcher implements OnGetBusLineSearchResultListener,
		OnGetPoiSearchResultListener {
	private MyApplication application;
	// Poi 检索实例
	private PoiSearch poiSearch = null;
	// 公交检索实例
	private BusLineSearch busLineSearch = null;
	// 记录城市
	private String city;
	// 用于将PoiSearch查询结果通过Handler传送至主线程
	private Handler handler;
	private Activity activity;
	// 存储PoiSearch查询返回的公交及地铁线路的UID
	private List<String> uids = new ArrayList<String>();
	/**
	 * These values are the msg.what codes for Handler messages. The receiver compares msg.what
	 * against them, and only BUS_LINE_SUCCESS carries a result object.
	 */
	public static int BUS_LINE_SUCCESS = 1111;// 公交查询成功
	public static int POI_SUCCESS = 4321;// POI查询成功
	public static int FAILURE = 0;// 查询失败
	// 要查询的uids下标
	private int index = 0;

	public BusLineSearcher(String city, Handler handler, Activity activity,
			int index) {
		super();
		this.handler = handler;
		this.activity = activity;
		this.city = city;
		this.index = index;
	}

	// Poi检索
	public void searchPoi(String keys) {
		// Each call initializes the SDK again and creates new search instances, with both
		// listeners pointing back to this object.
		application = ((MyApplication) activity.getApplication());
		// 初始化SDK
		SDKInitializer.initialize(application);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		busLineSearch = BusLineSearch.newInstance();
		// 绑定接口
		busLineSearch.setOnGetBusLineSearchResultListener(this);
		// 确定检索条件
		PoiCitySearchOption option = new PoiCitySearchOption();
		option.city(city);
		option.keyword(keys);
		// 发起检索
		poiSearch.searchInCity(option);
	}

	// 公交车检索
	public void searchBusLine() {
		// index is set once in the constructor, so it must be smaller than uids.size(). For
		// example, with three collected uids and index 3, get throws IndexOutOfBoundsException.
		busLineSearch.searchBusLine((new BusLineSearchOption().city(city).uid(
				uids.get(index))));
	}

	@Override
	public void onGetBusLineResult(BusLineResult result) {
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			// 通过handler发送数据至UI主线程
			Message msg = new Message();
			msg.what = BUS_LINE_SUCCESS;
			msg.obj = result;
			handler.sendMessage(msg);
		} else {
			// 通过handler发送数据至UI主线程
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A successful search that contains no line-type results ends in FAILURE rather than a
		// detail search.
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Clearing first means uids from an earlier search on this object cannot shift the
			// position that index selects.
			uids.clear();
			List<PoiInfo> poiInfos = result.getAllPoi();
			for (PoiInfo poiInfo : poiInfos) {
				if (poiInfo.type == PoiInfo.POITYPE.BUS_LINE) {
					uids.add(poiInfo.uid);
					// One POI_SUCCESS message is sent per line result, and it carries the type
					// name rather than the uid. For example, two bus lines and one subway line
					// produce three messages before the detail search starts.
					Message msg = new Message();
					msg.what = POI_SUCCESS;
					msg.obj = poiInfo.type.name();
					handler.sendMessage(msg);
				} else if (poiInfo.type == PoiInfo.POITYPE.SUBWAY_LINE) {
					uids.add(poiInfo.uid);
					Message msg = new Message();
					msg.what = POI_SUCCESS;
					msg.obj = poiInfo.type.name();
					handler.sendMessage(msg);
				}
			}
			if (uids.size() == 0) {
				Message msg = new Message();
				msg.what = FAILURE;
				handler.sendMessage(msg);
			}else {
				searchBusLine();
			}
		} else {
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
		}
	}

}
