/*
 * Adapts a list of Baidu map PoiInfo search hits to rows that show only each place's name in
 * tv_message01.
 */
package com.eldero.android.product.components.independent.smartbus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.R;

import java.util.List;

/**
 * 地点搜索结果（提示）的适配器
 */
public class RouteAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Holds the caller's list as given, so changes to it appear after notifyDataSetChanged.
	 */
	private List<PoiInfo> poiInfos;

	public RouteAdapter(Activity activity, List<PoiInfo> poiInfos) {
		this.activity = activity;
		this.poiInfos = poiInfos;
	}

	@Override
	public int getCount() {
		return poiInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return poiInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the row root's layout params from XML are not
			// applied; recycled rows skip inflation.
			convertView = LayoutInflater.from(activity).inflate(R.layout.bus_history_items, null);
		}
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_message01);
		tv_name.setText(poiInfos.get(position).name);
		return convertView;
	}
}
