/*
 * Opens SmartBusLineActivity for the tapped line with type 4, the line page, passing the line name
 * as both the message and the title extras.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// 站点列表项的单击监听事件类
class StationItemClickListener implements AdapterView.OnItemClickListener{

	final SmartBusStationActivity activity;
	
	StationItemClickListener(SmartBusStationActivity activity){
		this.activity = activity;
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
		
			Intent intent = new Intent(activity, SmartBusLineActivity.class);
			// Positions are shifted by one, so position 1 reads stationNames[0].
			intent.putExtra("message", activity.stationNames[position-1]);
			intent.putExtra("title", activity.stationNames[position - 1]);
			intent.putExtra("type",4);
			activity.startActivity(intent);
		
    }
    
};
