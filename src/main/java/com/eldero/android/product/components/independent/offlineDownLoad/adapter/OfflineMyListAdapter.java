/*
 * Backs a two-line list of offline resources: the first line shows each record's speed field, and
 * the second shows a state text chosen from the adapter's loaded flag, the record's downloadState
 * and its parentId.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

import java.util.ArrayList;

/**
 * 我的离线资源列表：资源名称和下载状态
 */
public class OfflineMyListAdapter extends BaseAdapter {
	private ArrayList<DownloadRecord> list;
	private Activity activity;
	/**
	 * Set once by the constructor and read on every getView, so changing the whole list's state
	 * needs a new adapter.
	 */
	private Boolean loaded;

	public OfflineMyListAdapter(ArrayList<DownloadRecord> list, Activity activity, Handler handler, Boolean loaded) {
		this.list = list;
		this.activity = activity;
		this.loaded = loaded;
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
		// Reuses a recycled row when the list passes one; only a null convertView inflates a new
		// simple_list_item_2.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		DownloadRecord record = list.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(record.getSpeed());
		String state;
		// Cases in order: while loaded is false every row reads 等待下载; once true, an empty or null
		// downloadState gives 未下载, otherwise parentId is appended, e.g. parentId "abc" gives "已下载
		// abc". loaded is unboxed here, so it must not be null.
		if (!loaded) {
			state = "等待下载";
		} else if (TextUtils.isEmpty(record.getDownloadState())) {
			state = "未下载";
		} else {
			state = "已下载 " + record.getParentId();
		}
		((TextView) convertView.findViewById(android.R.id.text2)).setText(state);
		return convertView;
	}
}
