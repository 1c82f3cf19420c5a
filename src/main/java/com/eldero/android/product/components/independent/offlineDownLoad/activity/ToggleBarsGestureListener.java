/*
 * Gesture listener for the photo viewer that shows or hides the top and bottom bars on a confirmed
 * single tap, with enter or exit animations.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.eldero.android.R;

class ToggleBarsGestureListener extends
		GestureDetector.SimpleOnGestureListener {

	final OfflinePhoto photo;

	ToggleBarsGestureListener(OfflinePhoto offlinephoto) {
		super();
		photo = offlinephoto;
	}

	/**
	 * A confirmed single tap fires only after the double-tap timeout, so a double tap does not
	 * toggle the bars.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		// Only topLayout's visibility is checked; both bars are set together so they stay in step.
		if (photo.topLayout.getVisibility() == View.GONE) {
			photo.topLayout.setVisibility(View.VISIBLE);
			photo.bottomLayout.setVisibility(View.VISIBLE);
			photo.topLayout.startAnimation(AnimationUtils.loadAnimation(
					photo, R.anim.bootom_view_enter));
			photo.bottomLayout.startAnimation(AnimationUtils.loadAnimation(
					photo, R.anim.top_view_enter));
		} else {
			photo.topLayout.setVisibility(View.GONE);
			photo.bottomLayout.setVisibility(View.GONE);
			photo.topLayout.startAnimation(AnimationUtils.loadAnimation(
					photo, R.anim.bootom_view_exit));
			photo.bottomLayout.startAnimation(AnimationUtils.loadAnimation(
					photo, R.anim.top_view_exit));
		}
		return true;
	}
}
