/*
 * Channel adapter that behaves like IndexFrameGridAdapter: the same binding from IndexFrameAdapter
 * and the same index_grid_item layout.
 */
package com.eldero.android.product.application.control.adapter;

import android.content.Context;

import com.eldero.android.R;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;

import java.util.ArrayList;

/**
 * 资讯首页的频道格子适配器：图标在上、名称在下
 */
public class IndexFrameSlideAdapter extends IndexFrameAdapter {

	public IndexFrameSlideAdapter(Context context, ArrayList<IndexFrameEntity> channels) {
		super(context, channels, R.layout.index_grid_item);
	}
}
