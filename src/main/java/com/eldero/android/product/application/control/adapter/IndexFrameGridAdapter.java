package com.eldero.android.product.application.control.adapter;

import android.content.Context;

import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;

import java.util.ArrayList;

/**
 * 首页九宫格频道适配器：频道图标和名称，绑定方式同 IndexFrameAdapter
 */
public class IndexFrameGridAdapter extends IndexFrameAdapter {

	public IndexFrameGridAdapter(Context context, ArrayList<IndexFrameEntity> channels) {
		super(context, channels);
	}
}
