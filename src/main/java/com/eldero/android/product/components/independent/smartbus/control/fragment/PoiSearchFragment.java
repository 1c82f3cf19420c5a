package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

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
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.smartbus.adapter.RouteAdapter;
import com.eldero.android.product.components.independent.smartbus.control.adapter.HistoryRecordAdapter;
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
	private ArrayList<BusCategoryEntity> stations; // 所有公交站

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2602, 2603, 2604, 2605, 2606, 2607, 2608, 2609, 2610});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	static ArrayList access$2100(PoiSearchFragment fragment) {
		return fragment.stations;
	}

	static RouteAdapter access$2300(PoiSearchFragment fragment) {
		return fragment.resultAdapter;
	}

	public PoiSearchFragment() {

	}

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	/**
	 * 初始化控件
	 */
	private native void initView();

	/**
	 * 初始化页面数据
	 */
	private native void initData();

	@Override
	public native void onResume();

	/**
	 * 加载站点信息
	 */
	private native ArrayList<BusCategoryEntity> loadStations();

	@Override
	public native void onDestroy();

	@Override
	public native void onClick(View v);
}
