/*
 * Keeps the gallery's current picture index in step with the pager: each selected page is stored
 * on the owner, then the caption, page number and favorite label are redrawn.
 */
package com.eldero.android.product.components.base.gallery;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryWidget;

class PageChangeListener implements GalleryWidget.PageChangeListener{
	GalleryFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1385, 1386});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	PageChangeListener(GalleryFragment fragment){
		owner=fragment;
	}
	@Override
	public void onPageSelected(int index) {
		// The index must be stored first, since initButtons reads it.
		GalleryFragment.setCurrentIndexOf(owner, index);
		owner.initButtons();
	}

}
