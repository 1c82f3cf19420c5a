package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu map SDK (a renderer, not served): keeps what it is asked to draw and where it looks. */
public class BaiduMap {
	private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	private LatLng target;

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	public void clear() {
		overlays.clear();
	}

	/**
	 * Only the target is kept here; the SDK moves the map's view.
	 */
	public void setMapStatus(MapStatusUpdate update) {
		target = update.target;
	}

	/** stand-in only: what the map would show */
	public List<OverlayOptions> drawn() {
		return overlays;
	}
}
