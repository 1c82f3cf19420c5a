/*
 * A PagerAdapter base for a list of image URIs. It tracks the page that is currently primary and
 * calls OnItemChangeListener once each time that page changes. Subclasses create the page views,
 * and each page view is also the key object that ViewPager stores.
 */
package com.eldero.android.platform.widget.photoView.galleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图集适配器的基类：保存图片地址列表，当前页改变时通知OnItemChangeListener
 */
public class BasePagerAdapter extends PagerAdapter {
	protected final Context context;
	protected final List<String> resources;
	/**
	 * Starts at -1, which no position can be, so the first primary page always counts as a change.
	 */
	protected int currentPosition = -1;
	private OnItemChangeListener onItemChangeListener;

	public interface OnItemChangeListener {
		void onItemChange(int currentPosition);
	}

	public BasePagerAdapter(Context context, List<String> resources) {
		this.context = context;
		this.resources = resources;
	}

	public void setOnItemChangeListener(OnItemChangeListener listener) {
		onItemChangeListener = listener;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// ViewPager calls setPrimaryItem many times for the same page during layout and scrolling,
		// and this check turns those calls into one notification per change.
		if (currentPosition == position) {
			return;
		}
		currentPosition = position;
		if (onItemChangeListener != null) {
			onItemChangeListener.onItemChange(position);
		}
	}

	@Override
	public int getCount() {
		return resources.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Subclasses must return the page's view from instantiateItem, because this check compares
		// the two by identity.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
