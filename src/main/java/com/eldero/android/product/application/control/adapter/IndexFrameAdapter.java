/*
 * Adapter that shows one channel per row, its name and icon, from a list of IndexFrameEntity.
 * Subclasses pass a different item layout, which must contain channel_name and channel_icon views.
 */
package com.eldero.android.product.application.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;

import java.util.ArrayList;

/**
 * 频道列表适配器：频道图标和名称
 */
public class IndexFrameAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<IndexFrameEntity> channels;
	private int itemLayout;

	public IndexFrameAdapter(Context context, ArrayList<IndexFrameEntity> channels) {
		this(context, channels, R.layout.index_list_item);
	}

	/**
	 * For subclasses that reuse this binding with another layout.
	 */
	protected IndexFrameAdapter(Context context, ArrayList<IndexFrameEntity> channels, int itemLayout) {
		this.context = context;
		this.channels = channels;
		this.itemLayout = itemLayout;
	}

	public void updateData(ArrayList<IndexFrameEntity> channels) {
		this.channels = channels;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return channels == null ? 0 : channels.size();
	}

	@Override
	public IndexFrameEntity getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching, so the parent's layout parameters
			// apply; later calls reuse the view handed back.
			convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
		}
		IndexFrameEntity channel = getItem(position);
		((TextView) convertView.findViewById(R.id.channel_name)).setText(channel.getName());
		ImageView icon = (ImageView) convertView.findViewById(R.id.channel_icon);
		// An empty picture address shows the built-in icon; the address must not be null.
		if (channel.getFirstPic().length() > 0) {
			ImageLoaderHelper.displayImage(channel.getFirstPic(), icon, null);
		} else {
			icon.setImageResource(R.drawable.icon);
		}
		return convertView;
	}
}
