/*
 * Channel adapter that binds items exactly as IndexFrameAdapter does, only inflating the
 * index_grid_two_item layout for each item.
 */
package com.eldero.android.product.application.control.adapter;

import android.content.Context;

import com.eldero.android.R;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;

import java.util.ArrayList;

/**
 * 首页两列频道适配器：大图在上、名称在下
 */
public class IndexFrameListAdapter extends IndexFrameAdapter {

	public IndexFrameListAdapter(Context context, ArrayList<IndexFrameEntity> channels) {
		super(context, channels, R.layout.index_grid_two_item);
	}
}
