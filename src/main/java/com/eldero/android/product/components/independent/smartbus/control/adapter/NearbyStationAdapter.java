/*
 * Binds nearby bus-station POIs to rows that show the name, the straight-line distance from a
 * fixed origin and the POI address, and wires two row buttons to MapClickListener and
 * StreetViewClickListener. Those listeners read the package-private activity field to launch
 * SmartBusMainActivity, so that field must stay set. setPoiList swaps the data and refreshes the
 * list, while the origin stays as given to the constructor.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.eldero.android.R;

import java.util.ArrayList;

public class NearbyStationAdapter extends BaseAdapter {
    Activity activity;
    private ArrayList<PoiInfo> poiList;
    /**
     * Origin for every distance in formatDistance; nothing after the constructor changes it.
     */
    private LatLng location;

    public void setPoiList(ArrayList<PoiInfo> poiList) {
        this.poiList = poiList;
        notifyDataSetChanged();
    }

    public NearbyStationAdapter(ArrayList<PoiInfo> poiList, Activity activity,
                                LatLng point) {
        this.activity = activity;
        this.poiList = poiList;
        this.location = point;
    }

    public int getCount() {
        return poiList.size();
    }

    public Object getItem(int position) {
        return poiList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiInfo poiInfo = poiList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.bus_near_items, null);
        }
        TextView tv_bus_station = (TextView) convertView.findViewById(R.id.tv_bus_station);
        TextView tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
        TextView tv_bus_lines = (TextView) convertView.findViewById(R.id.tv_bus_lines);
        LinearLayout ll_jump_map = (LinearLayout) convertView.findViewById(R.id.ll_jump_map);
        LinearLayout ll_jump_scape = (LinearLayout) convertView.findViewById(R.id.ll_jump_scape);
        tv_bus_station.setText(poiInfo.name);
        LatLng point = poiInfo.location;
        tv_distance.setText(formatDistance(point));
        tv_bus_lines.setText(poiInfo.address);
        // New listeners are created on each bind, so a recycled row always opens the map or street
        // view of the POI now at this position.
        ll_jump_map.setOnClickListener(new MapClickListener(this, poiInfo, point));
        ll_jump_scape.setOnClickListener(
                new StreetViewClickListener(this, poiInfo, point));
        return convertView;
    }

    private String formatDistance(LatLng point) {
        String distanceStr = "";
        double distance = DistanceUtil.getDistance(location, point);
        // The cast truncates toward zero, so a distance of 123.9 is shown as "123米".
        int temp1 = (int) distance;
        distanceStr = temp1 + "米";
        return distanceStr;
    }
}
