/*
 * Starts SmartBusStationActivity for a stop tapped in SecondBusLineFragment's list. The list
 * position indexes into the stations of the fragment's lineResult. The stop title gets the
 * bus-stop suffix when queryType equals the bus-line POI type name and the subway-station suffix
 * otherwise. That text is sent as both "message" and "title", along with the fixed extras
 * searchType 0 and type 3.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.baidu.mapapi.search.busline.BusLineResult.BusStation;
import com.baidu.mapapi.search.core.PoiInfo.POITYPE;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusStationActivity;

class SecondBusLineStationClickListener implements OnItemClickListener {
    final SecondBusLineFragment fragment;

    SecondBusLineStationClickListener(SecondBusLineFragment secondBusLineFragment) {
        this.fragment = secondBusLineFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent stationIntent = new Intent(this.fragment.getActivity(), SmartBusStationActivity.class);
        // queryType must already have been set by the POI success message by the time a tap
        // arrives.
        if (this.fragment.queryType.equals(POITYPE.BUS_LINE.name())) {
            stationIntent.putExtra("message", ((BusStation) this.fragment.lineResult.getStations().get(position)).getTitle() + "公交车站");
            stationIntent.putExtra("title", ((BusStation) this.fragment.lineResult.getStations().get(position)).getTitle() + "公交车站");
        } else {
            stationIntent.putExtra("message", ((BusStation) this.fragment.lineResult.getStations().get(position)).getTitle() + "地铁站");
            stationIntent.putExtra("title", ((BusStation) this.fragment.lineResult.getStations().get(position)).getTitle() + "地铁站");
        }
        stationIntent.putExtra("searchType", 0);
        stationIntent.putExtra("type", 3);
        this.fragment.startActivity(stationIntent);
    }
}
