/*
 * Page-change callback on the photo gallery adapter that keeps VipChat_Photo's counter, title and
 * caption in step with the picture shown.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.article.detail.ArticlePicEntity;
import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryWidget;

/** 监听页面变换 */
class PhotoPageListener implements GalleryWidget.PageChangeListener {
	VipChat_Photo photo = null;

	static {
		fixHelper.fixfunc(new int[]{5070, 5071});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	PhotoPageListener(VipChat_Photo photo) {
		this.photo = photo;
	}

	@Override
	public void onPageSelected(int position) {
		// 页码和这张图的标题、说明
		VipChat_Photo.setImgIdxOf(photo, position);
		// The counter is 1-based: position 0 of 5 images reads "1/5".
		VipChat_Photo.picNumTVOf(photo).setText((position + 1) + "/" + VipChat_Photo.imgUrlListOf(photo).size());
		// Relies on photoEntities and imgUrlList being filled in the same loop, so one position
		// indexes both lists.
		ArticlePicEntity picture = (ArticlePicEntity) VipChat_Photo.photoEntitiesOf(photo).get(position);
		VipChat_Photo.picTitleOf(photo).setText(picture.getTitleText());
		VipChat_Photo.picContentOf(photo).setText(picture.getTitleSubText());
	}

}
