/*
 * Adapts a list of download items to the built-in two-line list row. It fills the title in the
 * first line and the date plus mirror in the second. The list is used directly, not copied.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadItem;

import java.util.ArrayList;

/**
 * 离线文章列表：标题、时间和作者，已读的标题变灰
 */
public class InfolistAdapter extends BaseAdapter {
	private ArrayList<DownloadItem> list;
	private Activity activity;

	public InfolistAdapter(ArrayList<DownloadItem> list, Activity activity) {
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
		// The id is the position, so ids change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as it is, and only new rows are inflated. Both text views
			// are always set again, so no old data stays on a reused row.
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		DownloadItem item = list.get(position);
		TextView titleView = (TextView) convertView.findViewById(android.R.id.text1);
		titleView.setText(item.getTitle());
		titleView.setTextColor(item.isFinished() ? Color.GRAY : Color.BLACK);
		// The version is read as a long time value for DateUtils. An empty version gives an empty
		// date, so the line starts with the two spaces. A non-numeric version throws
		// NumberFormatException.
		String time = TextUtils.isEmpty(item.getVersion()) ? "" : DateUtils.formatDate(Long.parseLong(item.getVersion()));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(time + "  " + item.getMirror());
		return convertView;
	}
}
