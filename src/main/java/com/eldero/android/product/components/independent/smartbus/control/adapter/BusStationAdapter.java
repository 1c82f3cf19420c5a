/*
 * Feeds a list view with the stations of a bus line: each row shows the title of one
 * BusLineResult.BusStation in the bus_allstation_items layout, and the list index is used as the
 * item id.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.busline.BusLineResult;
import com.eldero.android.R;

import java.util.List;

public class BusStationAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Read on every getCount and getView call, so the list must stay non-null for as long as the
     * adapter is attached.
     */
    private List<BusLineResult.BusStation> allStations;

    public BusStationAdapter(Activity activity, List<BusLineResult.BusStation> allStations) {
        this.activity = activity;
        this.allStations = allStations;
    }

    public int getCount() {
        return allStations.size();
    }

    public Object getItem(int position) {
        return allStations.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusLineResult.BusStation allstation = allStations.get(position);
        // Inflates only when no recycled row is offered; a reused row just has its text replaced
        // for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.bus_allstation_items, null);
        }
        TextView tv_stationName = (TextView) convertView.findViewById(R.id.tv_message01);
        tv_stationName.setText(allstation.getTitle());
        return convertView;
    }
}
