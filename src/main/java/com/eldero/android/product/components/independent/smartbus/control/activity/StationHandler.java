/*
 * Delivers PoiSearcher results to SmartBusStationActivity on the thread the handler was created
 * on. On success it stores the results in poiList and calls showLines; on failure it shows the
 * empty page. Both paths first turn off pull-to-refresh and end any refresh in progress. Message
 * codes are compared with the searcher held by the activity, so initSearch must have run before a
 * message arrives, and any other code is ignored.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

 // 站点搜索处理类
 class StationHandler extends Handler {

	final SmartBusStationActivity activity;
	
	StationHandler(SmartBusStationActivity activity){
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == activity.stationModel.SUCCESS) {
            activity.stationListView.setCanRefresh(false);
            activity.stationListView.onRefreshComplete();
            activity.poiList = (ArrayList<PoiInfo>) msg.obj;
            activity.showLines();
        } else if (msg.what == activity.stationModel.FAILURE) {
        	activity.stationListView.setCanRefresh(false);
        	activity.stationListView.onRefreshComplete();
            activity.showNoData();
        }
        
    }
    
};
