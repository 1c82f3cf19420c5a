package com.tencent.tencentmap.streetviewsdk.overlay.model;

import android.graphics.Bitmap;

import com.tencent.tencentmap.streetviewsdk.animation.AnimGLSet;

/** Stand-in for the Tencent street view SDK (a renderer, not served): a marker in the street view. */
public class ItemModel {
	/** Gives a marker its picture. */
	public interface IItemMarkerAdapter {
		int getMarkerWidth();

		int getMarkerHeight();

		Bitmap getMarker(int index);

		String getMarkerUID();

		void onGetMarker(boolean loaded);
	}

	private IItemMarkerAdapter adapter;

	public ItemModel(int latitudeE6, int longitudeE6, float rotation) {
	}

	public void setAdapter(IItemMarkerAdapter adapter) {
		this.adapter = adapter;
	}

	public void startAnim(AnimGLSet anim) {
	}

	protected float onGetItemHeightOffset() {
		return 0;
	}

	public float onGetItemScale(double angle, float mapScale) {
		return 1;
	}
}
