/*
 * Page-change listener for the photo viewer that stores the new position and updates the counter
 * and captions.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import com.eldero.android.platform.widget.photoView.galleryWidget.BasePagerAdapter;

class PhotoPageChangeListener implements BasePagerAdapter.OnItemChangeListener {

	final OfflinePhoto photo;

	PhotoPageChangeListener(OfflinePhoto offlinephoto) {
		photo = offlinephoto;
	}

	@Override
	public void onItemChange(int position) {
		photo.position = position;
		// The title is one-based, e.g. position 2 of 5 images shows 3/5; captions are set only
		// when photoList has entries.
		photo.titleText.setText(photo.position + 1 + "/" + photo.imageNames.size());
		if(photo.photoList!=null&&photo.photoList.size()>0){
			photo.indexText.setText(photo.photoList.get(photo.position).getValue());
			photo.contentText.setText(photo.photoList.get(photo.position).getKey());
		}
	}

}
