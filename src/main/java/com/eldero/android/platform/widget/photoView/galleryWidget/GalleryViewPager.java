/*
 * A ViewPager subclass with no added behavior that hosts the gallery pages.
 */
package com.eldero.android.platform.widget.photoView.galleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图集用的ViewPager，页面由GalleryPagerAdapter提供
 */
public class GalleryViewPager extends ViewPager {

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
