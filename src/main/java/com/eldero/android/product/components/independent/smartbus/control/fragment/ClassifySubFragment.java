/*
 * Factory for the bus home pages and the nearby-stops page itself. newInstance maps index 1 to
 * PoiSearchFragment, 2 to StationSearchFragment, 3 to RouteSearchFragment and any other value to
 * this class. As a page, it inflates its layout, reads the location stored in the application
 * extras under latlng, and asks NearbyPoiSearcher for 公交站 near it. The handler then fills the list
 * or shows the empty view.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.R;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.control.adapter.NearbyStationAdapter;
import com.eldero.android.product.components.independent.smartbus.model.map.NearbyPoiSearcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交首页的分页：按序号生成 附近、站点、线路、换乘 四页。
 * 本类即“附近”页，列出定位点周围的公交站
 */
public class ClassifySubFragment extends Fragment {
	private View rootView;

	/**
	 * Every branch gets the same args; e.g. id 0, 4 or -1 all yield the nearby page.
	 */
	public static Fragment newInstance(int id, Bundle args) {
		Fragment fragment;
		if (id == 1) {
			fragment = new PoiSearchFragment();
		} else if (id == 2) {
			fragment = new StationSearchFragment();
		} else if (id == 3) {
			fragment = new RouteSearchFragment();
		} else {
			fragment = new ClassifySubFragment();
		}
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.bus_near_fragment, container, false);
		// Kept so onActivityCreated can find the list and empty views afterwards.
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 定位点由公交首页存入
		final LatLng location = (LatLng) ((MyApplication) getActivity().getApplication()).extras.get("latlng");
		final ListView stationList = (ListView) rootView.findViewById(R.id.lv_near);
		final LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_nodata2);
		// Created on the thread running onActivityCreated, so search results are handled on that
		// thread's looper.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == NearbyPoiSearcher.SUCCESS) {
					// The result is copied into a new ArrayList before the adapter gets it.
					stationList.setAdapter(new NearbyStationAdapter(new ArrayList<PoiInfo>((List<PoiInfo>) msg.obj),
							getActivity(), location));
				} else {
					// Any message other than SUCCESS hides the list and shows ll_nodata2 instead.
					stationList.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
			}
		};
		// Started after the handler exists, so a reply always has a target.
		new NearbyPoiSearcher(getActivity(), handler).searchNearby(0, location, "公交站");
	}
}
