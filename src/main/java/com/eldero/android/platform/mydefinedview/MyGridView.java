/*
 * A grid that measures tall enough to show every row, leaving scrolling to its parent.
 */
package com.eldero.android.platform.mydefinedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在可滚动容器里的 GridView：展开全部行，不自己滚动
 */
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting MAX_VALUE right by two keeps the size within the bits a measure spec leaves for
		// size, and AT_MOST lets the grid stop at its content height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
