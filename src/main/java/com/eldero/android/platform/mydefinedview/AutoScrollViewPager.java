/*
 * A ViewPager subclass that adds no behavior of its own and only passes the context and layout
 * attributes to ViewPager.
 */
package com.eldero.android.platform.mydefinedview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片广告轮播的 ViewPager（轮播控制在其使用者尚未写出的方法里）
 */
public class AutoScrollViewPager extends ViewPager {

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
