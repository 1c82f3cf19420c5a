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
	private final int latitudeE6, longitudeE6;
	private Bitmap picture;

	public ItemModel(int latitudeE6, int longitudeE6, float rotation) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	/** stand-in only: the renderer takes the marker's picture from its adapter */
	public void draw() {
		picture = adapter.getMarker(0);
		adapter.onGetMarker(picture != null);
	}

	/** stand-in only: where the marker is and what it shows */
	@Override
	public String toString() {
		return latitudeE6 + "," + longitudeE6 + " " + adapter.getMarkerUID() + " " + picture.getWidth() + "x" + picture.getHeight();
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
