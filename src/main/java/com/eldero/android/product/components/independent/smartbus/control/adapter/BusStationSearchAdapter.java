/*
 * Shows an array of strings, one per row, in the bus_station_search_item layout, and reuses row
 * views when the list offers them.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;

public class BusStationSearchAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The row count is the array length; the array is held by reference and there is no setter, so
     * showing a different set of results takes a new adapter.
     */
    private String[] allrecords;

    public BusStationSearchAdapter(Activity activity, String[] allrecords) {
        this.activity = activity;
        this.allrecords = allrecords;
    }

    @Override
    public int getCount() {
        return allrecords.length;
    }

    @Override
    public Object getItem(int position) {
        return allrecords[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String busName = allrecords[position];
        // A fresh row is inflated only on first use; after that only the tv_line_name text is
        // rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.bus_station_search_item, null);
        }
        TextView tv_line_name = (TextView) convertView.findViewById(R.id.tv_line_name);
        tv_line_name.setText(busName);
        return convertView;
    }
}
