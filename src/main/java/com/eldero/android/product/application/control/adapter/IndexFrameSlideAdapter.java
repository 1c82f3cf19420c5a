package com.eldero.android.product.application.control.adapter;

import android.content.Context;

import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;

import java.util.ArrayList;

/**
 * 首页频道格子适配器（信息列表首页的九宫格）：频道图标和名称，绑定方式同 IndexFrameAdapter
 */
public class IndexFrameSlideAdapter extends IndexFrameAdapter {

	public IndexFrameSlideAdapter(Context context, ArrayList<IndexFrameEntity> channels) {
		super(context, channels);
	}
}
