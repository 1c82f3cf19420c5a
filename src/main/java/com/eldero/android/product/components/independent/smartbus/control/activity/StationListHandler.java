/*
 * Delivers PoiSearcher results to SmartBusStationListActivity. SUCCESS stores the list and builds
 * the rows through showStations, while any other message code hides the list and shows the empty
 * layout.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.product.components.independent.smartbus.model.map.PoiSearcher;

import java.util.List;

// 搜索结果处理类
class StationListHandler extends Handler {

	final SmartBusStationListActivity activity;
	
	StationListHandler(SmartBusStationListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == PoiSearcher.SUCCESS) {
			activity.poiList = (List<PoiInfo>) msg.obj;
			activity.showStations();
		} else {
			activity.stationListView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
	}

};
