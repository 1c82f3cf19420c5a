/*
 * Station search page listing previously viewed stations from HistoryDao (kind 2). The search
 * button sends the typed keyword to SmartBusStationListActivity; tapping a history row goes
 * through SearchItemClickListener to SmartBusStationActivity; the clear view empties the history.
 * initData rebuilds the list and its controls on creation and again on every resume, so rows added
 * by other screens appear on return.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.independent.smartbus.adapter.RouteAdapter;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusStationListActivity;
import com.eldero.android.product.components.independent.smartbus.control.adapter.HistoryRecordAdapter;
import com.eldero.android.product.components.independent.smartbus.db.HistoryDao;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * POI 搜索界面
 */
public class PoiSearchFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	private View footerView;
	private ListView listView;
	private EditText searchEdit; // 搜索框
	private Button searchButton; // 搜索按钮
	private ImageView backButton; // 返回按钮
	private TextView titleView; // 标题
	private MessageToast progressDialog;

	private List<PoiInfo> poiInfos; // 搜索结果
	private RouteAdapter resultAdapter; // 搜索后的页面（adapter）

	private HistoryRecordAdapter poiAdapter; // 历史记录

	private View.OnFocusChangeListener focusListener;

	private View emptyView;
	private TextView emptyText;
	/**
	 * Same list the adapter shows; SearchItemClickListener indexes it by click position, so it
	 * must always be replaced together with the adapter, as initData does.
	 */
	private ArrayList<BusCategoryEntity> stations; // 所有公交站

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2602, 2603, 2604, 2605, 2606, 2607, 2608, 2609, 2610});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Static accessors let the listener classes in this package read private state.
	 */
	static ArrayList stationsOf(PoiSearchFragment fragment) {
		return fragment.stations;
	}

	static RouteAdapter resultAdapterOf(PoiSearchFragment fragment) {
		return fragment.resultAdapter;
	}

	public PoiSearchFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 与线路搜索共用站点搜索的布局
		rootView = inflater.inflate(R.layout.bus_station_fragment, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must come first, since initData sets the adapter on listView and toggles views
		// found there.
		initView();
		initData();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		searchEdit = (EditText) rootView.findViewById(R.id.et_hint);
		searchEdit.setHint(R.string.bus_station_hint);
		searchButton = (Button) rootView.findViewById(R.id.btn_station_search);
		listView = (ListView) rootView.findViewById(R.id.lv_history01);
		// The clear-history view, handled in onClick under R.id.tv_clear_history.
		footerView = rootView.findViewById(R.id.tv_clear_history);
		emptyText = (TextView) rootView.findViewById(R.id.tv_tuijian);
		emptyView = rootView.findViewById(R.id.view_line05);
		progressDialog = new MessageToast();
		focusListener = new SearchFocusListener(this);
		searchEdit.setOnFocusChangeListener(focusListener);
		searchButton.setOnClickListener(this);
		footerView.setOnClickListener(this);
		listView.setOnItemClickListener(new SearchItemClickListener(this));
	}

	/**
	 * 初始化页面数据
	 */
	private void initData() {
		stations = loadStations();
		poiAdapter = new HistoryRecordAdapter(stations, getActivity());
		listView.setAdapter(poiAdapter);
		// With no history the clear view, the heading text and the divider are hidden together;
		// with one or more rows all three show.
		int visibility = stations.size() == 0 ? View.GONE : View.VISIBLE;
		footerView.setVisibility(visibility);
		emptyText.setVisibility(visibility);
		emptyView.setVisibility(visibility);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 从站点列表返回时历史可能已变
		if (listView != null) {
			initData();
		}
	}

	/**
	 * 加载站点信息
	 */
	private ArrayList<BusCategoryEntity> loadStations() {
		HistoryDao historyDao = new HistoryDao(getActivity());
		// Each load opens its own HistoryDao and closes it once the list is read.
		ArrayList<BusCategoryEntity> history = historyDao.queryHistory(2);
		historyDao.close();
		return history;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		new UiUtils().hideKeyboardFor(getActivity());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_station_search:
			new UiUtils().hideKeyboardFor(getActivity());
			String keyword = searchEdit.getText().toString().trim();
			// A blank or all-space keyword only shows the toast and stays on this page.
			if ("".equals(keyword)) {
				progressDialog.show(getString(R.string.bus_station_empty), getActivity());
				break;
			}
			// 搜索结果列表中选中站点时记录历史
			Intent intent = new Intent(getActivity(), SmartBusStationListActivity.class);
			// The keyword is sent both as the search term and as the next screen's title.
			intent.putExtra("message", keyword);
			intent.putExtra("title", keyword);
			startActivity(intent);
			break;
		case R.id.tv_clear_history:
			HistoryDao historyDao = new HistoryDao(getActivity());
			historyDao.deleteStationHistory(null);
			historyDao.close();
			// Re-reading history after the delete keeps the list, clear view and heading in step
			// with the table.
			initData();
			break;
		}
	}
}
