/*
 * Holds the gallery's page-change callback interface.
 */
package com.eldero.android.platform.widget.photoView.galleryWidget;

/**
 * 图集控件的公共接口
 */
public class GalleryWidget {

	/** 图集翻到某一页时回调 */
	public interface PageChangeListener {
		void onPageSelected(int position);
	}
}
