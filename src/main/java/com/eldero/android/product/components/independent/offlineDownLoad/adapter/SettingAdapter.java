/*
 * Shows each record's speed field as a checkable row in a multiple-choice list, with the check
 * mark taken from the record's groupId.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

import java.util.ArrayList;

/**
 * 离线设置的频道列表，选中的频道打勾
 */
public class SettingAdapter extends BaseAdapter {
	private ArrayList<DownloadRecord> list;
	private Activity activity;

	public SettingAdapter(ArrayList<DownloadRecord> list, Activity activity) {
		this.list = list;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a null convertView inflates; recycled rows are reused and refilled below.
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice,
					parent, false);
		}
		// The cast holds because the root view of simple_list_item_multiple_choice is a
		// CheckedTextView.
		CheckedTextView nameView = (CheckedTextView) convertView;
		nameView.setText(list.get(position).getSpeed());
		// Checked only when groupId equals "1"; "2", empty or null all show unchecked, and the
		// constant-first equals needs no null check.
		nameView.setChecked("1".equals(list.get(position).getGroupId()));
		return convertView;
	}
}
