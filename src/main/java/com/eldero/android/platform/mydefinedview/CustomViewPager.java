/*
 * A ViewPager that, on every touch event it receives, asks its parent not to intercept, so an
 * enclosing scrolling container leaves the gesture to the pager.
 */
package com.eldero.android.platform.mydefinedview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 列表项里的 ViewPager：横向滑动时不让外层列表拦截触摸
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Repeated for each event before the pager handles it, so the request is in place from
		// ACTION_DOWN through the rest of the gesture.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}
}
