package com.baidu.mapapi.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Baidu map SDK's map fragment (a renderer, not served): an empty view and the map it draws. */
public class SupportMapFragment extends Fragment {
	private final BaiduMap map = new BaiduMap();

	public static SupportMapFragment newInstance() {
		return new SupportMapFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(getActivity());
	}

	public BaiduMap getBaiduMap() {
		return map;
	}
}
