/*
 * When a stop is tapped, records it in the station history, updating its time if the name is
 * already there or inserting it otherwise, then opens SmartBusStationActivity for that stop. The
 * stop is taken from the activity's stations list at position - 1, and the history goes through
 * the activity's favoriteDao, so both must be set before any tap.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;

import java.util.Date;
import java.util.List;

// 站点列表项的单击监听类，点击时记录站点历史
class StationListItemClickListener implements AdapterView.OnItemClickListener {

	final SmartBusStationListActivity activity;
	
	StationListItemClickListener(SmartBusStationListActivity activity){
			this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		boolean flag = true;
		BusCategoryEntity entity = new BusCategoryEntity();
		entity.setTypeName(activity.stations.get(position-1).getTypeName());
		Date date = new Date();
		// The type code holds the formatted time of the tap, which serves as the history
		// timestamp.
		entity.setTypeCode(activity.timeUtil.formatDateTime(date.getTime()));
		List<BusCategoryEntity> historylist = activity.favoriteDao
				.queryHistory(2);
		// Names are compared with the returned entries; the first match has its time updated and
		// the loop stops.
		for (BusCategoryEntity history : historylist) {
			if (history.getTypeName().equals(activity.stations.get(position-1).getTypeName())) {
				activity.favoriteDao.updateStationHistoryDate(entity);
				flag = false;
				break;
			}
		}
		// flag is still true only when no entry matched, and then a new row is inserted.
		if (flag)
			activity.favoriteDao.insertStationHistory(entity);
		Intent intent = new Intent(activity, SmartBusStationActivity.class);
		intent.putExtra("message", activity.stations.get(position-1).getTypeName());
		intent.putExtra("title", activity.stations.get(position-1).getTypeName());
		intent.putExtra("searchType", 0);
		intent.putExtra("type", 3);
		activity.startActivity(intent);
	}

};
