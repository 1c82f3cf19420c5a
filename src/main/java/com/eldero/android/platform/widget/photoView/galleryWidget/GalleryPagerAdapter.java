/*
 * Creates one ImageView page per URI and loads it with ImageLoaderHelper. Paths that begin with a
 * slash are treated as local files. PageChangeListener is called alongside the base class's
 * item-change notification when the primary page changes.
 */
package com.eldero.android.platform.widget.photoView.galleryWidget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldero.android.platform.util.ImageLoaderHelper;

import java.util.List;

/**
 * 图集适配器：每页一张图片，按网址或本地路径用ImageLoader加载；翻页时通知PageChangeListener
 */
public class GalleryPagerAdapter extends BasePagerAdapter {
	private GalleryWidget.PageChangeListener pageChangeListener;

	public GalleryPagerAdapter(Context context, List<String> resources) {
		super(context, resources);
	}

	public void setPageChangeListener(GalleryWidget.PageChangeListener listener) {
		pageChangeListener = listener;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		String uri = resources.get(position);
		// 本地图片路径要加上file://前缀
		ImageLoaderHelper.displayImage(uri.startsWith("/") ? "file://" + uri : uri, imageView, null);
		// The page is added to the container and returned, as the base class's isViewFromObject
		// and destroyItem expect.
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// This has to be read before the super call, which updates currentPosition and would make
		// every call look unchanged.
		boolean changed = position != currentPosition;
		super.setPrimaryItem(container, position, object);
		if (changed && pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}
}
