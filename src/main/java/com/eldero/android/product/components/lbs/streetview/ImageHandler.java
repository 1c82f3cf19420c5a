/*
 * Handler that puts the Bitmap carried in a message's obj into the fragment's imageView, for any
 * message it receives.
 */
package com.eldero.android.product.components.lbs.streetview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageHandler extends Handler{
	final StreetViewFragment fragment;

	ImageHandler(StreetViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.imageView.setImageBitmap((Bitmap) (msg.obj));
	}
}
