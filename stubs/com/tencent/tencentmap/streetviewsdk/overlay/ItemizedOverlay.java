package com.tencent.tencentmap.streetviewsdk.overlay;

import com.tencent.tencentmap.streetviewsdk.overlay.model.ItemModel;

/** Stand-in for the Tencent street view SDK (a renderer, not served): the markers drawn over the street view. */
public abstract class ItemizedOverlay {
	public abstract int size();

	public abstract ItemModel getItem(int index);

	public abstract void onTap(int index, float x, float y);

	/** Draws a marker again: takes it anew from getItem. */
	public void refresh(int index) {
		getItem(index);
	}
}
