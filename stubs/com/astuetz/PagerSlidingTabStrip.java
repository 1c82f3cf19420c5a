package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Stand-in for astuetz's PagerSlidingTabStrip (not served by a registry). The app only keeps it
 * as a field type, so it is a plain horizontal strip with no other members.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	public PagerSlidingTabStrip(Context context) {
		super(context);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
