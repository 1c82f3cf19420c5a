/*
 * Channel adapter that binds items exactly as IndexFrameAdapter does, only inflating the
 * index_grid_item layout for each cell.
 */
package com.eldero.android.product.application.control.adapter;

import android.content.Context;

import com.eldero.android.R;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;

import java.util.ArrayList;

/**
 * 首页九宫格频道适配器：图标在上、名称在下
 */
public class IndexFrameGridAdapter extends IndexFrameAdapter {

	public IndexFrameGridAdapter(Context context, ArrayList<IndexFrameEntity> channels) {
		super(context, channels, R.layout.index_grid_item);
	}
}
