/*
 * Lists history records, writing each BusCategoryEntity type name into the tv_message01 text of a
 * bus_history_items row, with the position as item id.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;

import java.util.ArrayList;

public class HistoryRecordAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Entries are shown in list order; getItem returns the entity itself, so a click handler can
	 * read the whole record and not just the shown name.
	 */
	private ArrayList<BusCategoryEntity> records;

	public HistoryRecordAdapter(ArrayList<BusCategoryEntity> records, Activity activity) {
		this.records = records;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusCategoryEntity record = records.get(position);
		// Row views are inflated once and then reused; only the text is rebound for each position.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.bus_history_items, null);
		}
		TextView tv_stationName = (TextView) convertView.findViewById(R.id.tv_message01);
		tv_stationName.setText(record.getTypeName());
		return convertView;
	}

}
