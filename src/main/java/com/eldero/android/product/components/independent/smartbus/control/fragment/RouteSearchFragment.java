package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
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
import com.eldero.android.platform.utils.LoadingDialog;
import com.eldero.android.product.components.independent.smartbus.adapter.RouteAdapter;
import com.eldero.android.product.components.independent.smartbus.control.adapter.HistoryRecordAdapter;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;
import com.eldero.android.product.components.independent.smartbus.model.map.PoiSearcher;

import java.util.ArrayList;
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

	private ArrayList<BusCategoryEntity> stations; // 所有公交站

	private RouteAdapter tipAdapter; // 显示提示
	private HistoryRecordAdapter poiAdapter; // 显示历史
	private List<PoiInfo> poiInfos; // 存放搜索信息
	private String city; // 城市
	private String startKeyword; // 起点关键字
	private String endKeyword;

	private LoadingDialog loadingDialog;
	private PoiSearcher searchModel; // poi搜索

	private Handler handler;

	private boolean isStartSet; // 判断是否选择点
	private boolean isEndSet; // 判断是否选择点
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

	static List access$2100(RouteSearchFragment fragment, List poiInfos) {
		fragment.poiInfos = poiInfos;
		return poiInfos;
	}

	static void access$2300(RouteSearchFragment fragment) {
		fragment.searchRoute();
	}

	static boolean access$2400(RouteSearchFragment fragment, boolean isSearching) {
		fragment.isSearching = isSearching;
		return isSearching;
	}

	static boolean access$2500(RouteSearchFragment fragment) {
		return fragment.isSearching;
	}

	static boolean access$2600(RouteSearchFragment fragment, boolean isStartSet) {
		fragment.isStartSet = isStartSet;
		return isStartSet;
	}

	static ArrayList access$2700(RouteSearchFragment fragment) {
		return fragment.stations;
	}

	static boolean access$2800(RouteSearchFragment fragment, boolean isEndSet) {
		fragment.isEndSet = isEndSet;
		return isEndSet;
	}

	static EditText access$2900(RouteSearchFragment fragment) {
		return fragment.startEdit;
	}

	static EditText access$3000(RouteSearchFragment fragment) {
		return fragment.endEdit;
	}

	static String access$3100(RouteSearchFragment fragment) {
		return fragment.city;
	}

	static PoiSearcher access$3200(RouteSearchFragment fragment) {
		return fragment.searchModel;
	}

	static boolean access$3300(RouteSearchFragment fragment) {
		return fragment.isEndSet;
	}

	static boolean access$3400(RouteSearchFragment fragment) {
		return fragment.isStartSet;
	}

	public RouteSearchFragment() {

	}

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	/**
	 * 初始化
	 */
	@SuppressLint("HandlerLeak")
	private native void initView();

	/**
	 * 初始化监听器
	 */
	private native void initListener();

	/**
	 * 进行路线搜索
	 */
	private native void searchRoute();

	/**
	 * 显示搜索关键字的结果
	 */
	private native void showTips();

	/**
	 * 显示历史的结果
	 */
	private native void showHistory();

	@Override
	public native void onDestroy();

	@Override
	public native void onClick(View v);
}
