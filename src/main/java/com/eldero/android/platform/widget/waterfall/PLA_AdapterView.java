/*
 * Base class for scrolling item views: a ScrollView that holds one optional click listener, and
 * subclasses call performItemClick with the tapped view, its adapter position and its id.
 */
package com.eldero.android.platform.widget.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ScrollView;

/**
 * 瀑布流视图的基类：可纵向滚动，子项被点击时回调OnItemClickListener
 */
public abstract class PLA_AdapterView<T extends Adapter> extends ScrollView {
	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/** 子项被点击 */
	protected void performItemClick(View view, int position, long id) {
		// With no listener set, clicks are dropped.
		if (onItemClickListener != null) {
			onItemClickListener.onItemClick(this, view, position, id);
		}
	}
}
