/*
 * Route query page with a start box, an end box and one list that shows either transfer history
 * (HistoryDao kind 4) or PoiSearcher suggestions. The focus listeners, text watchers, item-click
 * listener and RouteSearchHandler in this package reach its private state through the static
 * accessors below. Typing starts a suggestion search whose reply ends in showTips; picking a row
 * sets isStartSet or isEndSet, and when both are set, or the search button is pressed, searchRoute
 * records both names and opens SmartBusLineActivity.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.platform.utils.LoadingDialog;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.adapter.RouteAdapter;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusLineActivity;
import com.eldero.android.product.components.independent.smartbus.control.adapter.HistoryRecordAdapter;
import com.eldero.android.product.components.independent.smartbus.db.HistoryDao;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;
import com.eldero.android.product.components.independent.smartbus.model.map.PoiSearcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 路线查询
 *
 */
public class RouteSearchFragment extends Fragment implements View.OnClickListener {

	private View rootView;

	private EditText startEdit; // 起点搜索框
	private EditText endEdit; // 终点搜索框

	private TextView startCityView; // 起点的城市
	private TextView endCityView; // 终点的城市
	private TextView timeView;
	private TextView typeView;
	private ListView tipListView; // 提示或历史
	private TextView emptyText;
	private TextView moreText;
	private View tipLayout; // 提示或历史的布局

	/**
	 * History rows shown in the list; reassigned by each showHistory call.
	 */
	private ArrayList<BusCategoryEntity> stations; // 所有公交站

	private RouteAdapter tipAdapter; // 显示提示
	private HistoryRecordAdapter poiAdapter; // 显示历史
	/**
	 * Set by RouteSearchHandler just before showTips; that handler always stores a list, never
	 * null.
	 */
	private List<PoiInfo> poiInfos; // 存放搜索信息
	private String city; // 城市
	private String startKeyword; // 起点关键字
	private String endKeyword;

	private LoadingDialog loadingDialog;
	private PoiSearcher searchModel; // poi搜索

	private Handler handler;

	private boolean isStartSet; // 判断是否选择点
	private boolean isEndSet; // 判断是否选择点
	/**
	 * True only while RouteItemClickListener fills a box; the text watchers ignore changes made
	 * then.
	 */
	private boolean isSearching; // 是否正在搜索

	// -------------设置监听---------------
	private View.OnFocusChangeListener startFocusListener; // 起点
	private View.OnFocusChangeListener endFocusListener; // 终点

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2648, 2649, 2650, 2651, 2652, 2653, 2654, 2655, 2656, 2657});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Each setter returns the value it stored.
	 */
	static List setPoiInfosOf(RouteSearchFragment fragment, List poiInfos) {
		fragment.poiInfos = poiInfos;
		return poiInfos;
	}

	static void startRouteSearch(RouteSearchFragment fragment) {
		fragment.searchRoute();
	}

	static boolean setIsSearchingOf(RouteSearchFragment fragment, boolean isSearching) {
		fragment.isSearching = isSearching;
		return isSearching;
	}

	static boolean isSearchingOf(RouteSearchFragment fragment) {
		return fragment.isSearching;
	}

	static boolean setIsStartSetOf(RouteSearchFragment fragment, boolean isStartSet) {
		fragment.isStartSet = isStartSet;
		return isStartSet;
	}

	static ArrayList stationsOf(RouteSearchFragment fragment) {
		return fragment.stations;
	}

	static boolean setIsEndSetOf(RouteSearchFragment fragment, boolean isEndSet) {
		fragment.isEndSet = isEndSet;
		return isEndSet;
	}

	static EditText startEditOf(RouteSearchFragment fragment) {
		return fragment.startEdit;
	}

	static EditText endEditOf(RouteSearchFragment fragment) {
		return fragment.endEdit;
	}

	static String cityOf(RouteSearchFragment fragment) {
		return fragment.city;
	}

	static PoiSearcher searchModelOf(RouteSearchFragment fragment) {
		return fragment.searchModel;
	}

	static boolean isEndSetOf(RouteSearchFragment fragment) {
		return fragment.isEndSet;
	}

	static boolean isStartSetOf(RouteSearchFragment fragment) {
		return fragment.isStartSet;
	}

	static void displayHistory(RouteSearchFragment fragment) {
		fragment.showHistory();
	}

	static void displayTips(RouteSearchFragment fragment) {
		fragment.showTips();
	}

	public RouteSearchFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.bus_route_fragment, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView writes the start text before initListener attaches the watchers, so that preset
		// neither clears isStartSet nor triggers a suggestion search.
		initView();
		initListener();
		// The list starts by showing transfer history.
		showHistory();
	}

	/**
	 * 初始化
	 */
	@SuppressLint("HandlerLeak")
	private void initView() {
		startEdit = (EditText) rootView.findViewById(R.id.et_start);
		endEdit = (EditText) rootView.findViewById(R.id.et_end);
		startCityView = (TextView) rootView.findViewById(R.id.tv_start_city);
		endCityView = (TextView) rootView.findViewById(R.id.tv_end_city);
		tipLayout = rootView.findViewById(R.id.ll_tips);
		tipListView = (ListView) rootView.findViewById(R.id.lv_tips);
		emptyText = (TextView) rootView.findViewById(R.id.tv_tips_empty);
		moreText = (TextView) rootView.findViewById(R.id.tv_more);
		// The city was put into the application extras by BusMainHandler after a successful
		// location.
		city = (String) ((MyApplication) getActivity().getApplication()).extras.get("city");
		startCityView.setText(city);
		endCityView.setText(city);
		// 起点默认为定位的位置
		startEdit.setText(R.string.bus_my_location);
		// The preset my-location start counts as already chosen.
		isStartSet = true;
		// The handler is created first because PoiSearcher sends its replies to it.
		handler = new RouteSearchHandler(this);
		searchModel = new PoiSearcher(getActivity(), handler);
	}

	/**
	 * 初始化监听器
	 */
	private void initListener() {
		startFocusListener = new StartFocusListener(this);
		endFocusListener = new EndFocusListener(this);
		startEdit.setOnFocusChangeListener(startFocusListener);
		endEdit.setOnFocusChangeListener(endFocusListener);
		startEdit.addTextChangedListener(new StartTextWatcher(this));
		endEdit.addTextChangedListener(new EndTextWatcher(this));
		tipListView.setOnItemClickListener(new RouteItemClickListener(this));
		rootView.findViewById(R.id.btn_route_search).setOnClickListener(this);
		moreText.setOnClickListener(this);
	}

	/**
	 * 进行路线搜索
	 */
	private void searchRoute() {
		new UiUtils().hideKeyboardFor(getActivity());
		startKeyword = startEdit.getText().toString().trim();
		endKeyword = endEdit.getText().toString().trim();
		// Both boxes must hold non-blank text after trimming; otherwise only a toast is shown.
		if ("".equals(startKeyword) || "".equals(endKeyword)) {
			MessageToast.getInstance().show(getString(R.string.bus_route_empty), getActivity());
			return;
		}
		// 起点、终点记入换乘历史
		HistoryDao historyDao = new HistoryDao(getActivity());
		// History is read once, and both names are checked against this list.
		ArrayList<BusCategoryEntity> history = historyDao.queryHistory(4);
		for (String name : new String[]{startKeyword, endKeyword}) {
			BusCategoryEntity place = new BusCategoryEntity();
			place.setTypeName(name);
			// typeCode holds the search time as formatted by DateUtils.
			place.setTypeCode(DateUtils.formatDateTime(new Date().getTime()));
			boolean found = false;
			for (BusCategoryEntity entity : history) {
				if (name.equals(entity.getTypeName())) {
					found = true;
					break;
				}
			}
			// A known name only has its date updated; a new name is inserted unless it is the
			// my-location label, so that preset never enters the history table.
			if (found) {
				historyDao.updateTransferHistoryDate(place);
			} else if (!getString(R.string.bus_my_location).equals(name)) {
				historyDao.insertTransferHistory(place);
			}
		}
		historyDao.close();
		Intent intent = new Intent(getActivity(), SmartBusLineActivity.class);
		intent.putExtra("start", startKeyword);
		intent.putExtra("end", endKeyword);
		intent.putExtra("type", 5);
		startActivity(intent);
	}

	/**
	 * 显示搜索关键字的结果
	 */
	private void showTips() {
		tipAdapter = new RouteAdapter(getActivity(), poiInfos);
		tipListView.setAdapter(tipAdapter);
		// An empty result shows the empty text; the more view is hidden while suggestions are
		// shown.
		emptyText.setVisibility(poiInfos.isEmpty() ? View.VISIBLE : View.GONE);
		moreText.setVisibility(View.GONE);
	}

	/**
	 * 显示历史的结果
	 */
	private void showHistory() {
		HistoryDao historyDao = new HistoryDao(getActivity());
		stations = historyDao.queryHistory(4);
		historyDao.close();
		poiAdapter = new HistoryRecordAdapter(stations, getActivity());
		tipListView.setAdapter(poiAdapter);
		emptyText.setVisibility(View.GONE);
		// moreText works as the clear-history button (see onClick), so it shows only when there is
		// history.
		moreText.setVisibility(stations.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Drops any queued search reply so it is not delivered to showTips after the fragment
			// is destroyed.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_route_search:
			searchRoute();
			break;
		case R.id.tv_more:
			HistoryDao historyDao = new HistoryDao(getActivity());
			historyDao.deleteTransferHistory(null);
			historyDao.close();
			// Reloading after the delete refreshes the list and hides the clear view.
			showHistory();
			break;
		}
	}
}
